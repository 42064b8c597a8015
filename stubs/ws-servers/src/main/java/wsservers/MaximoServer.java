/*
 * Local stand-in for the Maximo work order status service INGEN_INGENWOSTATUS (/maximo/wostatus,
 * SOAP 1.1): takes the UpdateMXWO request and answers an empty UpdateMXWOResponse, or a SOAP fault
 * with a BMX message when a work order comes without its number or status.
 */
package wsservers;

class MaximoServer {

    static String wostatus(String path, String body) {
        String wonum = LocalWsServers.tag(body, "WONUM");
        String status = LocalWsServers.tag(body, "STATUS");
        if (wonum == null || wonum.length() == 0 || status == null || status.length() == 0) {
            return SapPmServer.envelope("<soapenv:Fault><faultcode>soapenv:Server</faultcode>"
                + "<faultstring>BMXAA4214E - Work order number and status are required.</faultstring></soapenv:Fault>");
        }
        return SapPmServer.envelope("<max:UpdateMXWOResponse xmlns:max=\"http://www.ibm.com/maximo\"/>");
    }
}
