// Stands in for the runtime library that main.java was generated against: sockets.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.ServerSocket;
import java.util.Collections;

public class SocketWrapper {
    public static class ServerSocketWrapper {
        private ServerSocket socket;

        public void Initialize(BA ba, int port, String eventName) throws IOException {
            if (socket != null)
                socket.close();
            socket = new ServerSocket(port);
        }

        /** This device's first IPv4 address that is not a loopback one, else 127.0.0.1. */
        public String GetMyIP() throws IOException {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress a : Collections.list(ni.getInetAddresses())) {
                    if (a instanceof Inet4Address && !a.isLoopbackAddress())
                        return a.getHostAddress();
                }
            }
            return "127.0.0.1";
        }
    }
}
