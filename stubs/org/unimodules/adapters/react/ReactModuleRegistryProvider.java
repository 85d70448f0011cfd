// Stand-in for Expo unimodules' ReactModuleRegistryProvider: holds the Expo packages.
package org.unimodules.adapters.react;

import org.unimodules.core.interfaces.Package;

import java.util.List;

public class ReactModuleRegistryProvider {
    final List<Package> packages;

    public ReactModuleRegistryProvider(List<Package> packages) {
        this.packages = packages;
    }
}
