// Stand-in for the Expo module package FileSystemPackage; Expo modules need JavaScript to run.
package expo.modules.filesystem;

public class FileSystemPackage implements org.unimodules.core.interfaces.Package {
}
