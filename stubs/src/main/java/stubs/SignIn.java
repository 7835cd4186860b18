/*
 * Stands for the sign-in service of the weather observation reports, which can't be reached here: the app's
 * login dialog posts its HkoLogin message (user_id 1, password 2, captcha 4) to cwos_normal_login_link, and the
 * replacement server hands that post here. The users are stubs/data/cwos/users.txt, one "user password" a line.
 * A known user with the right password gets a new access token in the answer the app reads
 * (MyobsCrowdsourcingResponse: success 1, hko_login_res 4 holding access_token 1); an empty user ID or password is
 * refused as an invalid input (err_msg 5), a wrong user or password as such (err_msg 15). The captcha is not
 * checked: no captcha service is rebuilt.
 */
package stubs;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.WireFormat;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.UUID;

final class SignIn {

    private SignIn() {
    }

    static byte[] answer(byte[] request) throws IOException {
        String user = "";
        String password = "";
        CodedInputStream in = CodedInputStream.newInstance(request);
        for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
            if (WireFormat.getTagFieldNumber(tag) == 1) {
                user = in.readBytes().toStringUtf8();
            } else if (WireFormat.getTagFieldNumber(tag) == 2) {
                password = in.readBytes().toStringUtf8();
            } else {
                in.skipField(tag);
            }
        }
        boolean known = Files.readAllLines(ReplacementServer.dataDir().resolve("cwos/users.txt")).contains(user + " " + password);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        if (user.isEmpty() || password.isEmpty() || !known) {
            out.writeEnum(1, 0);
            out.writeEnum(2, user.isEmpty() || password.isEmpty() ? 5 : 15);
        } else {
            String token = UUID.randomUUID().toString();
            out.writeEnum(1, 1);
            out.writeTag(4, WireFormat.WIRETYPE_LENGTH_DELIMITED);
            out.writeUInt32NoTag(CodedOutputStream.computeStringSize(1, token));
            out.writeString(1, token);
        }
        out.flush();
        return bytes.toByteArray();
    }
}
