// Stand-in for the Expo module package FontLoaderPackage; Expo modules need JavaScript to run.
package expo.modules.font;

public class FontLoaderPackage implements org.unimodules.core.interfaces.Package {
}
