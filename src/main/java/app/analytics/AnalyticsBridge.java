/*
 * Adapts the h5 interface onto the one m1_2 instance held in service, which is fixed at
 * construction. Methods that return a value call a service method directly and pass its result
 * back unchanged. The void methods m, g, l and d instead build a task object from service and
 * their arguments and hand it to execute on service.a, while a calls service.g directly.
 */
package app.analytics;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

import l2.b1_2;
import l2.m1_2;
import l2.y0_2;
import l2.z0_2;

import m2.h5;

/**
 * Forwards the {@link h5} calls to the wrapped {@link m1_2} instance.
 */
public final class AnalyticsBridge implements h5 {

    /** The instance that receives the calls */
    public final m1_2 service;

    /**
     * Creates a bridge to the given instance
     *
     * @param service The instance to forward to
     */
    public AnalyticsBridge(m1_2 service) {
        this.service = service;
    }

    @Override
    public final String h() {
        return service.a();
    }

    @Override
    public final void m(String className) {
        // m and g build the same task type with the same service and class name, differing only in
        // the last argument: 1 here, 0 in g.
        b1_2 task = new b1_2(service,className,1);
        service.a.execute(task);
    }

    @Override
    public final void g(String className) {
        b1_2 task = new b1_2(service,className,0);
        service.a.execute(task);
    }

    @Override
    public final void l(Bundle bundle) {
        y0_2 task = new y0_2(service,bundle,0);
        service.a.execute(task);
    }

    @Override
    public final List<Bundle> i(String conditionalEventName, String conditionalEventOrigin) {
        return service.h(conditionalEventName,conditionalEventOrigin);
    }

    @Override
    public final int b(String cid) {
        return service.d(cid);
    }

    @Override
    public final void a(String name, String origin, Bundle params) {
        // Unlike the other void methods, this call goes straight to service rather than through
        // execute.
        service.g(name,origin,params);
    }

    @Override
    public final void d(String appId, String name, Bundle params) {
        z0_2 task = new z0_2(service,appId,name,params);
        service.a.execute(task);
    }

    @Override
    public final String f() {
        return service.j();
    }

    @Override
    public final String k() {
        return service.i();
    }

    @Override
    public final String e() {
        return service.l();
    }

    @Override
    public final long j() {
        return service.k();
    }

    @Override
    public final Map<String, Object> c(String origin, String name, boolean internalData) {
        return service.b(origin,name,internalData);
    }
}
