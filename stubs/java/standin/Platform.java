/*
 * Runs Felix with itself and a new BoardBundle as system bundle activators; its own activator
 * registers the log service only when withLog is set, and every log text (with any code appended
 * after a space) is also kept in lines.
 */
package standin;

import com.caldetor.commnication.osgi.log.Log_interface;
import com.caldetor.communication.osgi.MessageCallback;
import com.caldetor.communication.osgi.starCCommunication;
import com.example.mindmap.BoardBundle;

import org.apache.felix.framework.Felix;
import org.apache.felix.framework.util.FelixConstants;
import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.BundleException;
import org.osgi.framework.Constants;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the teaching platform that loads the plug-in. It starts an Apache Felix framework
 * with BoardBundle as a bundle activator, after registering under the platform's interface names a
 * log service that prints each line and a communication service that keeps the message callback;
 * then it stops the framework.
 */
public class Platform implements BundleActivator, Log_interface, starCCommunication {

    public final List<String> lines = new ArrayList<String>();
    public MessageCallback callback;
    private final boolean withLog;
    private Felix framework;

    public Platform(boolean withLog) {
        this.withLog = withLog;
    }

    public static void main(String[] args) throws Exception {
        Platform platform = new Platform(true);
        platform.start();
        platform.stop();
    }

    public void start() throws BundleException {
        Map<String, Object> config = new HashMap<String, Object>();
        config.put(Constants.FRAMEWORK_STORAGE, "target/felix-cache");
        config.put(Constants.FRAMEWORK_STORAGE_CLEAN, Constants.FRAMEWORK_STORAGE_CLEAN_ONFIRSTINIT);
        config.put(FelixConstants.SYSTEMBUNDLE_ACTIVATORS_PROP,
                Arrays.asList(this, new BoardBundle()));
        framework = new Felix(config);
        framework.start();
    }

    public void stop() throws Exception {
        framework.stop();
        framework.waitForStop(0);
    }

    @Override
    public void start(BundleContext context) {
        if (withLog) {
            context.registerService(Log_interface.class.getName(), this, null);
        }
        context.registerService(starCCommunication.class.getName(), this, null);
    }

    @Override
    public void stop(BundleContext context) {
    }

    @Override
    public void Write(String text, int code) {
        Write(text + " " + code);
    }

    @Override
    public void Write(String text) {
        System.out.println("log: " + text);
        lines.add(text);
    }

    @Override
    public void RegMessageCallBack(MessageCallback callback) {
        System.out.println("message callback " + (callback == null ? "cleared" : "registered"));
        this.callback = callback;
    }
}
