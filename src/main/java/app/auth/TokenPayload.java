/*
 * Mutable holder pairing a name with a map of named attribute values.
 */
package app.auth;

import java.util.Map;

public class TokenPayload {
    public String name;
    public Map<String, Object> attributes;

    public TokenPayload(String name, Map<String, Object> attributes){
        this.name = name;
        this.attributes = attributes;
    }

}
