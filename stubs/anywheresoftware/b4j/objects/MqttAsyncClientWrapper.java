// Stands in for the runtime library that main.java was generated against: an MQTT client
// through Eclipse Paho. Its events come on the main thread: eventName_connected(success),
// eventName_disconnected and eventName_messagearrived(topic, payload).
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.BA;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

public class MqttAsyncClientWrapper {
    private BA ba;
    private String eventName;
    private MqttAsyncClient client;

    public void Initialize(BA ba, String eventName, String serverUri, String clientId) throws MqttException {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
        client = new MqttAsyncClient(serverUri, clientId, new MemoryPersistence());
        client.setCallback(new MqttCallback() {
            public void connectionLost(Throwable cause) {
                raise("_disconnected");
            }

            public void messageArrived(String topic, MqttMessage message) {
                raise("_messagearrived", topic, message.getPayload());
            }

            public void deliveryComplete(IMqttDeliveryToken token) {
            }
        });
    }

    public void Connect() throws MqttException {
        client.connect(new MqttConnectOptions(), null, new IMqttActionListener() {
            public void onSuccess(IMqttToken token) {
                raise("_connected", true);
            }

            public void onFailure(IMqttToken token, Throwable e) {
                ba.setLastException(e instanceof Exception ? (Exception) e : new Exception(e));
                raise("_connected", false);
            }
        });
    }

    private void raise(String event, Object... params) {
        ba.raiseEventFromDifferentThread(this, null, 0, eventName + event, false, params);
    }

    public void Subscribe(String topic, int qos) throws MqttException {
        client.subscribe(topic, qos);
    }

    /** Throws when the client is not connected. */
    public void Publish2(String topic, byte[] payload, int qos, boolean retained) throws MqttException {
        client.publish(topic, payload, qos, retained);
    }
}
