/*
 * Supplies the fixed list of servers a user may switch between, used by ServerManager for both its
 * environment list and its name lookup.
 */
package com.valsario.jianyitong.api.server;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class ServerEnvironmentList {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static List<ServerEnvironment> getDefaultServers() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 2691, null, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 2691, null, List.class);
        }
        // A new ArrayList on each call, so callers may change what they get without affecting
        // later calls; the add order sets the order of getEnvironmentNames and which entry
        // getUrlByName finds first.
        List<ServerEnvironment> servers = new ArrayList<>();
        servers.add(ServerEnvironment.RELEASE_URL);
        servers.add(ServerEnvironment.TEST_URL);
        servers.add(ServerEnvironment.HSK_URL);
        servers.add(ServerEnvironment.XZR_URL);
        servers.add(ServerEnvironment.LCY_URL);
        servers.add(ServerEnvironment.HDM_URL);
        servers.add(ServerEnvironment.CHC_URL);
        servers.add(ServerEnvironment.SF_URL);
        servers.add(ServerEnvironment.XJ_URL);
        servers.add(ServerEnvironment.WYE_URL);
        return servers;
    }
}
