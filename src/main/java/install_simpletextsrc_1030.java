import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.Hashtable;
import java.util.StringTokenizer;

public class install_simpletextsrc_1030 extends ClassLoader  {

    public static final String decompressorOffset = "0000008162";
    public static final String installCodeOffset = "0000009346";
    public static final String infoDataOffset = "0000051088";
    public static final String actionDataOffset = "0000069151";
    public static final String archiveDataOffset = "0000069252";

    private Hashtable classBytes = new Hashtable(20); // class name -> class file bytes
    private Hashtable loadedClasses = new Hashtable();
    private long decompressorPos, installCodePos, infoDataPos;
    private int decompressorLength, installCodeLength, infoDataLength;
    RandomAccessFile ownFile;
    Class compressedInputStreamClass;
    private Object actionContainer;
    private Object infoContainer;
    private String appName, compName, compURL, copyright;
    // Class Name of this installer
    private String className = this.getClass().getName();

    // Common buffer for file copying operations.
    private static byte[] buffer = new byte[1024];

    private Object context;

    // Overrides method in ClassLoader
    public synchronized Class loadClass(String className, boolean resolveIt)
    throws ClassNotFoundException
    {
        Class result;
        byte[] classBytes;

        // Check to see if we've already loaded this class
        // If so, return it.
        if ((result = (Class) loadedClasses.get(className)) != null) {
            return (result);
        }

        // Check to see if the class is well known
        if (className.equals(this.className) ||
            (classBytes = (byte[]) this.classBytes.get(className)) == null) {
            // use the default implementation
            try {
                Class aClass = findSystemClass(className);
                loadedClasses.put(className, aClass);
                if (resolveIt) resolveClass(aClass);
                return aClass;
            } catch (Throwable ex) {
                return null;
            }
        }

        // Define the class from the extracted bytes, resolve it
        // and save a reference to the result
        result = defineClass(classBytes, 0, classBytes.length);
        resolveClass(result);
        loadedClasses.put(className, result);

        return result;
    }

    // Create a decompressing stream; the file is handed over through equals()
    private InputStream createInputStream(RandomAccessFile raf)
    throws InstantiationException, IllegalAccessException {
        InputStream is = (InputStream) compressedInputStreamClass.newInstance();
        is.equals(raf);
        return is;
    }

    private void log(String msg) {
        System.out.println(msg);
    }

    // Construct an installer from the current input file.
    // All known installer parts are retrieved and instantiated,
    // and the installation proper starts.

    public install_simpletextsrc_1030(String[] args) {

        print("InstallShield JavaTM Edition\n");

        boolean bad_usage = false;

        for (int i = 0; i < args.length; i++) {
            if ("-o".equals(args[i])) {
                if (++i < args.length) {
                    File installDir = new File(args[i]);
                    System.getProperties().put("install.dir",
                        installDir.getAbsolutePath());
                }
                else {
                    err("-o requires a path as its argument");
                    bad_usage = true;
                }
            }
            else {
                err("Unknown option " + args[i]);
                bad_usage = true;
            }
        }

        if (bad_usage) {
            err("Options: -o <path to target installation>");
            fail();
        }

        RandomAccessFile infoData;
        RandomAccessFile acData;
        RandomAccessFile arcData;
        try {
            // Locate this program to re-open the archive.
            String fileName = locateArchive(getClass().getName());
            ownFile = new RandomAccessFile(fileName, "r");
            // Separate handles for the info, action and archive data
            infoData = new RandomAccessFile(fileName, "r");
            acData = new RandomAccessFile(fileName, "r");
            arcData = new RandomAccessFile(fileName, "r");
        } catch (FileNotFoundException fnfe) {
            err("Failed to find " + getClass().getName() + " either in the");
            err("current directory (" +
                System.getProperty("user.dir", "*unknown*") + ")");
            err("or in the class path (" +
                System.getProperty("java.class.path", "*unknown*") + ")");
            fail();
            return;
        } catch (Exception ioe) {
            err("Unable to open myself??" + ioe.getMessage());
            fail();
            return;
        }

        try {
            // First item is the decompressor class
            DataInput in;
            int count;
            decompressorPos = Long.parseLong(decompressorOffset);
            ownFile.seek(decompressorPos);
            // Read length word.
            decompressorLength = ownFile.readInt();
            byte[] classBuffer = new byte[decompressorLength];
            ownFile.readFully(classBuffer);
            classBytes.put("installshield.jshield.runtime.CompressedInputStream",
                           classBuffer);
            // Load and get the class
            compressedInputStreamClass =
                loadClass("installshield.jshield.runtime.CompressedInputStream",
                          true);

            // Second item is the compressed installation code
            installCodePos = Long.parseLong(installCodeOffset);
            ownFile.seek(installCodePos);
            // Find length in first 4 bytes
            installCodeLength = ownFile.readInt();
            // Extract code using decompressor
            in = new DataInputStream(createInputStream(ownFile));
            count = in.readInt();

            print("Extracting installation code");

            for (int i = 0; i < count; i++) {
                // Next comes the class name.
                String className = in.readUTF();
                // Following is the length as an integer.
                int len = in.readInt();

                // Read the given no. of bytes into the array.
                classBuffer = new byte[len];
                in.readFully(classBuffer);

                classBytes.put(className, classBuffer);
                print(".");
            }
            // The classes are followed by the application and company strings.

            appName = in.readUTF();
            compName = in.readUTF();
            compURL = in.readUTF();
            copyright = in.readUTF();

            print("done\n");

            infoDataPos = Long.parseLong(infoDataOffset);
            infoData.seek(infoDataPos);
            infoDataLength = infoData.readInt();

            // Don't load gui class if in "local console" mode
            if ((args.length == 0) && !runInfoContainer(infoData)) {
                fail();
            }
            // Close the InfoContainer RAF
            infoData.close();

            if (!runActionContainer(acData, arcData)) {
                fail();
            }

            if (args.length == 0) {
                checkUi();
            }
            else if (!executeActions()) {
                fail();
            }
            else {
                print("Installation is complete.\n");
            }
        } catch (Throwable t) {
            err("Sorry, could not extract this archive");
            t.printStackTrace();
            fail();
        }
    }

    private void checkUi() {
        if (infoContainer.toString() == null) {
            err("Sorry, could not display UI. Try installing in console mode");
            err(getClass().getName() + " -o <path to installation directory>");
            fail();
        }

    }

    // Load the InfoContainer class and run it.
    private boolean runInfoContainer(RandomAccessFile infoData)
    throws IllegalAccessException, InstantiationException,
    ClassNotFoundException, IOException {
        infoContainer = loadClass("installshield.jshield.runtime.InfoContainer",
                                  true).newInstance();
        Object[] ic_args = {createInputStream(infoData), this};
        return infoContainer.equals(ic_args);
    }

    // Load the ActionContainer class and run it.
    private boolean runActionContainer(RandomAccessFile acData,
                                      RandomAccessFile arcData)
    throws IOException, ClassNotFoundException, InstantiationException,
    IllegalAccessException {
        actionContainer =
            loadClass("installshield.jshield.runtime.ActionContainer",
                      true).newInstance();
        Object[] ac_args = new Object[3];
        acData.seek(Long.parseLong(actionDataOffset) + 4); // Skip length word
        ac_args[0] = createInputStream(acData);
        arcData.seek(Long.parseLong(archiveDataOffset) + 4);
        ac_args[1] = createInputStream(arcData);
        ac_args[2] = this;

        return (actionContainer.equals(ac_args));
    }

    public boolean executeActions() {
        if (actionContainer.toString() == null) {
            return false;
        }
        // Create uninstall.class file from this program
        // (minus the action and archive data)
        String targetDir = new StringBuffer().append(
            System.getProperty("install.dir")).append(File.separator). toString();
        if (targetDir == null) {
            err("Internal error: Installation directory not found");
            err("Uninstall files not created");
            return false;
        }
        else if (!new File(targetDir + "install.idb").exists()) {
            err("Failed to find installation database");
            err("Uninstall files not created");
            return false;
        }
        else {
            try (RandomAccessFile uninstall = new RandomAccessFile(targetDir + "uninstall.class", "rw")) {
                // Drop what an earlier, longer uninstall.class left
                uninstall.setLength(0);
                byte[] uninst_bytes = (byte[]) classBytes.get("uninstall");
                // Strip last 4 bytes (length word) and write
                uninstall.write(uninst_bytes, 0, uninst_bytes.length - 4);

                uninstall.writeInt(decompressorLength + 4 + installCodeLength +
                                   infoDataLength);

                // Write decompressor
                ownFile.seek(decompressorPos);
                copyBytes(ownFile, uninstall, decompressorLength + 4);

                // Copy install code
                ownFile.seek(installCodePos + 4);
                copyBytes(ownFile, uninstall, installCodeLength);

                // Copy info data
                ownFile.seek(infoDataPos + 4);
                copyBytes(ownFile, uninstall, infoDataLength);

                ownFile.close();
            } catch (IOException ex) {
                err("Failed to create uninstaller " + ex);
                return false;
            }
        }

        String prefix = System.getProperty("install.dir");
        if (!prefix.endsWith(File.separator)) {
            prefix = prefix + File.separator;
        }
        String controlPanelFile = prefix + "jinst__.inf";
        File file = new File(controlPanelFile);

        if (file.exists()) {
            addControlPanelEntry(controlPanelFile);
            file.delete();
        }
        return true;
    }

    // Add an uninstall entry to the control panel from the given inf file
    private void addControlPanelEntry(String controlPanelFile) {
        boolean installed = false;
        try {
            String[] argv = {null, null, "Install", "132", controlPanelFile};
            if (System.getProperty("os.name").startsWith("Windows 95")) {
                argv[0] = "RunDll";
                argv[1] = "setupx.dll,InstallHinfSection";
            }
            else {
                argv[0] = "RunDll32";
                argv[1] = "setupapi.dll,InstallHinfSection";
            }
            int status = Runtime.getRuntime().exec(argv).waitFor();
            if (status == 0) { // registered OK
                installed = true;
            }
        } catch (Exception ex) {
            err("Failed to add Control panel entry: " + ex);
        }
        if (!installed) {
            err("Please run ``java uninstall'' to uninstall");
        }
    }

    // Copy specified number of bytes (assumed can be represented
    // as integer !!)
    private static final void copyBytes(DataInput from, DataOutput to,
                                        int numBytes)
    throws IOException {
        while (numBytes > 0) {
            int chunkSize; // size of block to transfer

            if (numBytes > buffer.length) {
                chunkSize = buffer.length;
            }
            else {
                chunkSize = numBytes;
            }

            from.readFully(buffer, 0, chunkSize);

            to.write(buffer, 0, chunkSize);
            numBytes -= chunkSize;
        }
    }

    // Console/gui print for info messages
    static void print(String msg) {
        System.out.print(msg);
        System.out.flush();
    }

    // Console/gui print for error message
    public void err(String msg) {
        System.err.println(msg);
    }

    static void fail() {
        System.err.println("**ERROR failed to install");
        System.exit(1);
    }

    public static void main(String[] args) {
        new install_simpletextsrc_1030(args);
    }

    // Return the path of this installer's class file.
    private String locateArchive(String installFileClassName)
    throws FileNotFoundException {
        String classPath = System.getProperties().getProperty("java.class.path");
        StringTokenizer paths = new StringTokenizer(classPath,
            File.pathSeparator);
        String simpleClassFileName = installFileClassName + ".class";
        String pathname;
        File file;

        while (paths.hasMoreElements()) {
            pathname = paths.nextToken();
            if (pathname.endsWith(File.separator)) {
                pathname = pathname.substring(0, pathname.length() - 1);
            }
            file = new File(pathname);
            if (file.isDirectory()) {
                file = new File(file, simpleClassFileName);
                if (file.exists()) {
                    return pathname + File.separator + simpleClassFileName;
                }
            }
        }
        // Class path search failed: Try current directory
        file = new File(simpleClassFileName);
        if (file.exists()) {
            return simpleClassFileName;
        }
        // Still no joy. Fall back to the class.location system property.
        String locationProperty = System.getProperty("class.location", null);
        if (locationProperty != null) {
            return locationProperty;
        }

        throw new FileNotFoundException("Did not find " + installFileClassName + ".class");
    }

    /**
     * @return the context of this install
     *
     */
    public Object getContext() {
        return context;
    }

    /**
     * Set the context of this install
     */

    public void setContext(Object o) {
        context = o;
    }

    public String appName() {
        return appName;
    }

    public String compName() {
        return compName;
    }

    public String compURL() {
        return compURL;
    }

    public String copyright() {
        return copyright;
    }
}
