/*
 * OSGi activator that, when the bundle starts, stores the bundle context and looks up the
 * communication and log services into public static fields read by the rest of the program. It
 * then writes a start entry to the log. On stop it writes an exit entry and sets the communication
 * service's message callback to null. The fields only hold values after start has run.
 */
package com.example.mindmap;

import com.caldetor.commnication.osgi.log.Log_interface;
import com.caldetor.communication.osgi.starCCommunication;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;

/**
 * OSGi Bundle 接口: BundleActivator 接口
 * 用于bundle 开始和结束时的操作
 *
 */

public class BoardBundle implements BundleActivator {

    /**
     * Set only by start and not cleared by stop, so after stop it still holds the last service
     * that was found.
     */
    public static starCCommunication starcCommService;
    public static BundleContext plugcontex;
    public static Log_interface logservice;

    public BoardBundle() {
    }

    @Override
    public void start(BundleContext bundleContext) throws Exception {

        System.out.println("SimpleBundlestarc-start");

        plugcontex = bundleContext;

        // Either service may be absent at start; the static field is then null, so callers must
        // check it before use.
        ServiceReference<?> commServiceRef = plugcontex.getServiceReference(starCCommunication.class.getName());
        if (commServiceRef != null) {
            starcCommService = (starCCommunication) plugcontex.getService(commServiceRef);
        } else {
            starcCommService = null;
        }

        ServiceReference<?> mLogServiceRef = plugcontex.getServiceReference(Log_interface.class.getName());
        if (mLogServiceRef != null) {
            logservice = (Log_interface) plugcontex.getService(mLogServiceRef);
        } else {
            logservice = null;
        }
        if (logservice != null) {
            logservice.Write("教学导图启动", 47);

        }

        }

    @Override
    public void stop(BundleContext bundleContext) {

        System.out.println("SimpleBundlestarc-stop");

        if (logservice != null)
        {
            logservice.Write("教学导图退出", 48);
        }
        // Guarded because start may have found no communication service.
        if (starcCommService != null) {
            starcCommService.RegMessageCallBack(null);
        }

    }
}
