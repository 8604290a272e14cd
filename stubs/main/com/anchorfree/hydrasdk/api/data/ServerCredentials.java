// Stand-in for the VPN SDK com.anchorfree.hydrasdk, which no registry serves: what a started tunnel gives.
package com.anchorfree.hydrasdk.api.data;

public class ServerCredentials {
}
