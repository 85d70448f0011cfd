// Stand-in for the Expo module package DocumentPickerPackage; Expo modules need JavaScript to run.
package expo.modules.documentpicker;

public class DocumentPickerPackage implements org.unimodules.core.interfaces.Package {
}
