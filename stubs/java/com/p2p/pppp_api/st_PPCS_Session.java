// Stand-in for the CS2 PPCS session info (com.p2p.pppp_api.st_PPCS_Session) that PPCS_Check fills; the app reads
// none of it, so the stand-in has no fields.
package com.p2p.pppp_api;

public class st_PPCS_Session {
}
