// Stand-in for the Expo module package ImageLoaderPackage; Expo modules need JavaScript to run.
package expo.modules.imageloader;

public class ImageLoaderPackage implements org.unimodules.core.interfaces.Package {
}
