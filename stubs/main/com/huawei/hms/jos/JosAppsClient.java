/* Stand-in for HMS games' init client: the init succeeds. */
package com.huawei.hms.jos;

import com.huawei.hmf.tasks.Task;

public class JosAppsClient {
    public Task<Void> init(AppParams params) {
        return Task.success(null);
    }
}
