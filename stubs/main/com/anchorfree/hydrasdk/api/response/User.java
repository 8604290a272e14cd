// Stand-in for the VPN SDK com.anchorfree.hydrasdk, which no registry serves: the signed-in user.
package com.anchorfree.hydrasdk.api.response;

public class User {
}
