/*
 * Stand-in applet host: Java 17 has no appletviewer, and no applet host runs here. It starts
 * SpeedApplet with the name=value arguments as its parameters and the current directory as its
 * code base and document base, calls init() and start(), and shows it in a 400 x 400 window.
 */
package appletviewer;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.io.File;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JFrame;

import com.velbebex.est.speed.SpeedApplet;

public class AppletViewer implements AppletStub {

    private final URL base;

    private final Map<String, String> parameters;

    public AppletViewer(URL base, Map<String, String> parameters) {
        this.base = base;
        this.parameters = parameters;
    }

    public static void main(String[] args) throws Exception {
        Map<String, String> parameters = new HashMap<String, String>();
        for (String arg : args) {
            int equals = arg.indexOf('=');
            parameters.put(arg.substring(0, equals), arg.substring(equals + 1));
        }
        SpeedApplet applet = new SpeedApplet();
        applet.setStub(new AppletViewer(new File(System.getProperty("user.dir")).toURI().toURL(), parameters));
        applet.init();
        applet.start();
        JFrame frame = new JFrame("Applet");
        frame.setSize(400, 400);
        frame.add(applet);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setVisible(true);
    }

    public boolean isActive() {
        return true;
    }

    public URL getDocumentBase() {
        return base;
    }

    public URL getCodeBase() {
        return base;
    }

    public String getParameter(String name) {
        return parameters.get(name);
    }

    public AppletContext getAppletContext() {
        return null;
    }

    public void appletResize(int width, int height) {
    }
}
