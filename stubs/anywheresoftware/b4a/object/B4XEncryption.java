// A plain stand-in for the runtime library's encryption object: it holds no cipher. The app
// keeps its FTP host, user and password in encrypted assets (fs.fa, fu.fa, fp.fa) that this
// project lacks; none is decoded or written here, so the FTP host stays empty.
package anywheresoftware.b4a.object;

public class B4XEncryption {
    public byte[] Encrypt(byte[] data, String password) {
        throw new UnsupportedOperationException("no cipher in this stand-in");
    }

    public byte[] Decrypt(byte[] data, String password) {
        throw new UnsupportedOperationException("no cipher in this stand-in");
    }
}
