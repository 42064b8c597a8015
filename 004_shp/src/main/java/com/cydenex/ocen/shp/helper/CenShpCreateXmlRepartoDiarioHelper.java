/*
 * Builds the daily distribution XML messages for two report kinds, PCCC and PCDB, and delivers
 * them either by saving a named file or by a web service call logged under a fresh log id. The
 * envio methods take the file name, ask a create method for the XML text and then send it. The
 * create methods read rows from data helpers, build a DOM tree and serialize it to a string. In
 * manual mode the text is a standalone document with a tns-prefixed root; otherwise the root uses
 * an ns2 prefix and the text is wrapped in a SOAP envelope. Each serialization ends with
 * replaceSpecialChars, and each PCCC or PCDB block carries an indicadorCorreccion flag worked out
 * from the gas day and a configured cut-off hour.
 */
package com.cydenex.ocen.shp.helper;

import com.cydenex.ocen.shp.domain.batch.gc.CenShpGcFicheroRepartoDiarioPCDB;
import com.cydenex.ocen.shp.persistence.CenshpLogWebserviceFich;
import com.cydenex.ocen.shp.util.CenShpShared;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Properties_helper;

import isf.servlets.BusinessRuleException;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.io.IOException;
import java.io.StringWriter;
import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Hashtable;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CenShpCreateXmlRepartoDiarioHelper {
    /**
     * Text of tipoEnvio and the element name of each block in PCCC documents.
     */
    private static final String _CAB_PCCC="PCCC";
    /**
     * Text of tipoEnvio and the element name of each block in PCDB documents.
     */
    private static final String _CAB_PCDB="PCDB";
    /**
     * Fixed value written into codigoPlantaCarga of every PCCC block, whatever the row holds.
     */
    private static final String _COD_PLANTA_CARGA = "PR.SAG";
    /**
     * The Z is a quoted literal, not a zone conversion: a local time of 06:00 is written as
     * T06:00:00Z, and parse reads such text back as local time.
     */
    private static final String _DATE_FORMAT_DATE="yyyy-MM-dd'T'HH:mm:ss'Z'";
    
    /**
     * Keys looked up in each row Hashtable filled by
     * CenShpGetDataRepartoDiarioHelper.createFicheroCargaCis; a missing key leaves the matching
     * element empty.
     */
    private static final String _FECHA_SALIDA = "FECHA_SALIDA";
    private static final String _PEDIDO = "PEDIDO";
    private static final String _TITULAR = "TITULAR";
    private static final String _PCS= "PCS";
    private static final String _ALBARAN= "ALBARAN";
    private static final String _HORA= "HORA";
    private static final String _PESO= "PESO";
    
    /**
     * REPARTO holds the row's list of distribution maps; the next three keys are looked up inside
     * each of those maps.
     */
    private static final String _REPARTO= "REPARTO";
    private static final String _SUJETO= "SUJETO";
    private static final String _CANTIDAD= "CANTIDAD";
    private static final String _DESTINO= "DESTINO";
    
    /**
     * Property names read from the node named by SZFILEPROPERTIES and passed to the PCDB data
     * query.
     */
    private static final String _LANGUAGE_CODE = "languageCode"; 
    private static final String _COUNTRY_CODE = "countryCode";  
      
    private static final String SZFILEPROPERTIES="ocen.shp.CenShpWsFicherosSLATR";
    
    /**
     * Sends the PCCC report for dFecha as two documents, one for normal orders and one for
     * exceptional orders. Both file names are obtained before any XML is built. Manual mode saves
     * the documents as files and returns an empty list; otherwise each document goes through
     * CenShpWsHelper.callWs under its own new log id, and the ids are returned in send order,
     * normal first. IOException and SQLException are turned into a BusinessRuleException carrying
     * the ErrorCreateFileCargasBuque message.
     */
    public static List envioFicheroPcccRepartoDiario(boolean booManual, Date dFecha,Connection conn, 
                                                                    ResourceBundle errorBundle) 
                                            throws BusinessRuleException {
        String strNomFich = null;
        String strNomFichExcep = null; 
        // Both builders start empty because createXmlPcccRepartoDiarioPorTipos appends to them
        // rather than replacing their content.
        StringBuilder strXml=new StringBuilder("");
        StringBuilder strXmlExcep=new StringBuilder("");
        long lIdLogWsFich=-1L;
        List lIdLogWsFichList = new ArrayList();
        boolean booHasData=false;
        
        try {
            strNomFich=CenShpGcFicherosHelper.obtenerNombreFichero(conn,CenShpShared.getCodFichRepPcccDiario(conn, errorBundle),true);
            strNomFichExcep=CenShpGcFicherosHelper.obtenerNombreFichero(conn,CenShpShared.getCodFichRepPcccDiarioExcepc(conn, errorBundle),true);
            
            // The result is true as soon as the data helper returns one row, even if no row has a
            // pedido; in that case the normal document still goes out holding only the header and
            // pedidoExcepcional false.
            booHasData=createXmlPcccRepartoDiarioPorTipos(booManual,dFecha,conn, errorBundle, strXml,strXmlExcep);
    
            
            // A day without rows stops here with code -100, before any file is saved or any log id
            // is created.
            if(!booHasData)
                throw new CenBusinessRuleException(-100,"ErrFichCistVacio",errorBundle.getString("ErrFichCistVacio"),errorBundle.getString("ErrFichCistVacio"));
            
            // In manual mode the normal document is always saved, while the exceptional one is
            // saved only when its builder received text.
            if(booManual) {
                CenShpGcFicherosHelper.envioFichero(strNomFich,errorBundle,strXml.toString(),conn);
                
                if(!strXmlExcep.toString().equals("")) {
                    CenShpGcFicherosHelper.envioFichero(strNomFichExcep,errorBundle,strXmlExcep.toString(),conn);
                }
            } else {
                // One log object is reused for both sends; each newId(conn) call gives it a new
                // id, which is read straight away so the two calls are logged under different ids.
                CenshpLogWebserviceFich pWsFich = new CenshpLogWebserviceFich();
                pWsFich.newId(conn);
                lIdLogWsFich=pWsFich.getIdLogWebserviceFicheros();
                
                // The normal and the exceptional document are sent with different second arguments
                // to callWs, so the two calls must not be swapped.
                CenShpWsHelper.callWs(strXml.toString(),5,lIdLogWsFich);
                lIdLogWsFichList.add(Long.valueOf(lIdLogWsFich));

               // Text exists here only when at least one row's pedido started with the exceptional
               // order prefix.
               if(!strXmlExcep.toString().equals("")) {
                    pWsFich.newId(conn);
                    lIdLogWsFich=pWsFich.getIdLogWebserviceFicheros();
                    
                    CenShpWsHelper.callWs(strXmlExcep.toString(),11,lIdLogWsFich);
                    lIdLogWsFichList.add(Long.valueOf(lIdLogWsFich));
                }
            }
        } catch(IOException ex){
            throw new BusinessRuleException(errorBundle.getString("ErrorCreateFileCargasBuque"),CenShpShared.ERROR_CODE);
        }catch(SQLException ex){
            throw new BusinessRuleException(errorBundle.getString("ErrorCreateFileCargasBuque"),CenShpShared.ERROR_CODE);
        }
        return lIdLogWsFichList;
    }
    
    /**
     * Sends the PCDB report for the range dFIni to dFFin. The file name is taken first, then
     * createXmlPcdbRepartoDiario builds the text; that method returns an empty string when
     * generateFile rejects the data or the build fails, and then nothing is saved or called.
     * Returns the log id of the web service call, or -1 in manual mode or when nothing was sent.
     */
    public static long envioFicheroPcdbRepartoDiario(boolean booManual, Date dFIni, Date dFFin, Connection conn,
                                                     ResourceBundle errorBundle ) throws BusinessRuleException {
        String strXml=null, strNomFich=null;
        // -1 is what the caller receives whenever no web service call was made.
        long lIdLogWsFich=-1L;
        try {
            strNomFich=CenShpGcFicherosHelper.obtenerNombreFichero(conn,CenShpShared.getCodFichRepPcdbDiario(conn, errorBundle),true);            
            strXml=createXmlPcdbRepartoDiario(booManual, dFIni, dFFin, conn, errorBundle);
            // Guards both the null and the empty case, so an empty day or a failed build ends
            // silently without an exception.
            if (null != strXml && !strXml.equals("")) {
                if(booManual) {
                    CenShpGcFicherosHelper.envioFichero(strNomFich,errorBundle,strXml,conn);
                } else {
                    // A fresh log id is created for this single call and is the method's return
                    // value.
                    CenshpLogWebserviceFich pWsFich = new CenshpLogWebserviceFich();
                    pWsFich.newId(conn);
                    lIdLogWsFich=pWsFich.getIdLogWebserviceFicheros();
                    
                    CenShpWsHelper.callWs(strXml,6,lIdLogWsFich);
                    
                    List lstIdLog= new ArrayList();
                    lstIdLog.add(Long.valueOf(lIdLogWsFich));
                }
            }
        } catch(IOException ex){
            // Failures of file naming or sending are reported with the same message as the PCCC
            // path.
            throw new BusinessRuleException(errorBundle.getString("ErrorCreateFileCargasBuque"),CenShpShared.ERROR_CODE);
        }catch(SQLException ex){
            throw new BusinessRuleException(errorBundle.getString("ErrorCreateFileCargasBuque"),CenShpShared.ERROR_CODE);
        }
        return lIdLogWsFich;
    }
    
    
    /**
     * Builds the PCDB document for the range dFIni to dFFin. Rows come from
     * CenShpGcFicheroRepartoDiarioPCDB.obtainDatas, queried with the language and country codes
     * from the property node, and the document is built only when generateFile accepts them.
     * Parser, transformer, query and SQL exceptions are logged and swallowed, so the caller then
     * receives an empty string instead of an error.
     */
    public static String createXmlPcdbRepartoDiario (boolean booManual, Date dFIni, Date dFFin, Connection conn,
                                                     ResourceBundle errorBundle) 
                                                     throws BusinessRuleException{
        StringBuffer strHeader = new StringBuffer();
        StringBuffer strFin= new StringBuffer();
        String strXml="";
        // A new formatter per call, since SimpleDateFormat instances keep mutable state.
        SimpleDateFormat formatter = new SimpleDateFormat(_DATE_FORMAT_DATE);
        Element mermas=null;        
        // Starts as the current moment but is overwritten with each group's date before it is
        // formatted or compared.
        java.util.Date diaGas = new java.util.Date(new Date(new java.util.Date().getTime()).getTime());
        try{
            String strLanguage = Properties_helper.getPropertyFromNode(SZFILEPROPERTIES,_LANGUAGE_CODE); 
            String strCountry = Properties_helper.getPropertyFromNode(SZFILEPROPERTIES,_COUNTRY_CODE);            
            Vector vDatas = CenShpGcFicheroRepartoDiarioPCDB.obtainDatas(conn,strLanguage,strCountry,errorBundle,
                                                                         dFIni,dFFin);
            
            if (CenShpGcFicheroRepartoDiarioPCDB.generateFile(vDatas)){
                DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                DocumentBuilder builder = factory.newDocumentBuilder();
                Document document = builder.newDocument();

                // The header declares the ns2 prefix used by the automatic root; it is only
                // prepended in non-manual mode, which is why that root carries no namespace
                // attributes.
                strHeader.append("<soap:Envelope xmlns:soap = \"http://www.w3.org/2003/05/soap-envelope\" xmlns:ns2 = \"http://service.api.siommrb.enagas.es\">");
                strHeader.append("<soap:Header/><soap:Body>");
                strFin.append("</soap:Body></soap:Envelope>");
            
                Element root = null;
                // The manual root is written without the envelope, so it declares its own tns and
                // xsi prefixes.
                if(booManual){
                    root = document.createElement("tns:repartoDiario");
                    root.setAttribute("xmlns:tns","http://service.api.siommrb.enagas.es");
                    root.setAttribute("xmlns:xsi","http://www.w3.org/2001/XMLSchema-instance");
                }else{
                    root = document.createElement("ns2:repartoDiario");
                }
                
                Element cabEnvio = document.createElement("cabeceraEnvio");

                Element tipoEnv=document.createElement("tipoEnvio");
                tipoEnv.appendChild(document.createTextNode(_CAB_PCDB));

                cabEnvio.appendChild(tipoEnv);
                root.appendChild(cabEnvio);
                
                String strNumSeqAnt="";
                Element tipo = null;
                Vector vDatosCarDes= new Vector();
                Element cantM3=null;
                Element indCorr=null;
                
                // The cut-off is today at the hour before the colon of getHoraFinDiaGas: "06:00"
                // gives today at 06:00:00.000. The value must contain a colon or substring fails;
                // when it is null the limit stays at the current time of day.
                Calendar cal = Calendar.getInstance();
                cal.setTimeInMillis(System.currentTimeMillis());
                if (CenShpShared.getHoraFinDiaGas() != null){
                    cal.set(Calendar.HOUR_OF_DAY,Integer.parseInt(
                        CenShpShared.getHoraFinDiaGas().substring(0,CenShpShared.getHoraFinDiaGas().indexOf(":"))));
                    cal.set(Calendar.MINUTE,0);
                    cal.set(Calendar.SECOND,0);
                    cal.set(Calendar.MILLISECOND,0);
                }
                java.util.Date dLimDiaGas = cal.getTime();
                // The calendar is reused: reset to now, cleared to midnight and moved back one
                // day, giving yesterday at local midnight as the day compared with each group's
                // date.
                cal.setTimeInMillis(System.currentTimeMillis());
                cal.set(Calendar.HOUR_OF_DAY, 0);
                cal.set(Calendar.MINUTE, 0);
                cal.set(Calendar.SECOND, 0);
                cal.set(Calendar.MILLISECOND,0);  
                cal.add(Calendar.DAY_OF_YEAR,-1);
                java.util.Date dDiaGasAct=cal.getTime();
                java.util.Date dFechaHorAct=new Date(System.currentTimeMillis());
                Vector vData=new Vector();
                // Each element of vDatas is a Vector of rows; each row is a Vector holding date,
                // sequence number, load or unload indicator, distribution quantity, cubic metres,
                // losses and subject at indexes 0 to 6.
                if (!vDatas.isEmpty()){
                    for(int i=0; i< vDatas.size(); i++) {                   
                        vDatosCarDes=(Vector)vDatas.elementAt(i);
                        // Reset for every inner Vector, so the first row of each one always opens
                        // a new PCDB element, even if its sequence equals the last sequence of the
                        // previous Vector.
                        strNumSeqAnt="";
                        
                        for(int k=0; k< vDatosCarDes.size(); k++) {
                            vData=(Vector)vDatosCarDes.get(k);
                            
                            // Consecutive rows with the same sequence share one PCDB element:
                            // sequences 7, 7, 8 give two blocks, the first with two reparto
                            // children and the second with one.
                            if (!String.valueOf(vData.get(1)).equals(strNumSeqAnt)) {
                                tipo = document.createElement(_CAB_PCDB);
                                Element fecha = document.createElement("fecha");
                                // The date, load indicator and cubic metres are taken from the
                                // first row of a group only; later rows in that group add only
                                // reparto children.
                                diaGas = (java.util.Date)vData.get(0);
                                String sDateFormat = formatter.format(diaGas);
                                fecha.appendChild(document.createTextNode(sDateFormat));
                                
                                Element numSeq = document.createElement("numeroSecuencia");
                                numSeq.appendChild(document.createTextNode(String.valueOf(vData.get(1))));
                                strNumSeqAnt = String.valueOf(vData.get(1));
                
                                Element indCarga = document.createElement("indicadorCargaDescarga");
                                indCarga.appendChild(document.createTextNode(String.valueOf(vData.get(2))));
                
                                cantM3= document.createElement("cantidadMetroCubico");
                                cantM3.appendChild(document.createTextNode(String.valueOf(vData.get(4))));
                
                                indCorr= document.createElement("indicadorCorreccion");
                                Log.getInstance().info("Dia Gas Linea Actual: " + diaGas + " Dia Gas Actual: " + dDiaGasAct + " Limite env\u00edo: " + dLimDiaGas);
                                // S for any other day; for yesterday, S only once the cut-off has
                                // passed. With a 06:00 cut-off, yesterday's data gives N at 05:30
                                // and S at 07:00. equals compares exact milliseconds, so a date
                                // for yesterday with a non-midnight time counts as another day and
                                // gives S.
                                if ((diaGas.equals(dDiaGasAct) && dFechaHorAct.after(dLimDiaGas)) || !diaGas.equals(dDiaGasAct))
                                    indCorr.appendChild(document.createTextNode("S"));
                                else
                                    indCorr.appendChild(document.createTextNode("N"));
                                tipo.appendChild(fecha);
                                tipo.appendChild(numSeq);
                                tipo.appendChild(indCarga);
                                tipo.appendChild(cantM3);                    
                                tipo.appendChild(indCorr);
                                root.appendChild(tipo);
                            }
                
                            // Every row, including the one that opened the block, adds one reparto
                            // element to the current block.
                            Element reparto = document.createElement("reparto");            
                            Element cantidad  = document.createElement("cantidad");
                            Element comercializador  = document.createElement("comercializador");
                            mermas  = document.createElement("mermas");
                            cantidad.appendChild(document.createTextNode(String.valueOf(vData.get(3))));
                            reparto.appendChild(cantidad);
                
                            // The subject at index 6 is mapped to an external code through
                            // searchCodeExternal, using the client type read from the
                            // SHP_GC_IDENT_TIPO_CLIENTE global constant; that constant is read
                            // again for every row.
                            String strSujeto = String.valueOf(vData.get(6));
                            String strTipoCliente=CenShpShared.getGlobalCteString(conn,"SHP_GC_IDENT_TIPO_CLIENTE",errorBundle);
                            strSujeto=CenShpShared.searchCodeExternal(conn, errorBundle, strSujeto, strTipoCliente);
                            comercializador.appendChild(document.createTextNode(strSujeto));
                            reparto.appendChild(comercializador);
                
                            mermas.appendChild(document.createTextNode(String.valueOf(vData.get(5))));
                            reparto.appendChild(mermas);
                                
                            tipo.appendChild(reparto);                
                        } 
                    }
                }
                // The root is attached to the document only after all its children have been
                // built.
                document.appendChild(root);
                
                TransformerFactory transFactory = TransformerFactory.newInstance();
                Transformer transformer= transFactory.newTransformer();
                // Manual output uses the xml method; otherwise the html method is used, which
                // writes no XML declaration, so the body can sit inside the SOAP envelope.
                if(booManual)
                     transformer.setOutputProperty(OutputKeys.METHOD, "xml");
                else
                    transformer.setOutputProperty(OutputKeys.METHOD, "html");
                transformer.setOutputProperty(OutputKeys.INDENT, "yes");
                transformer.setOutputProperty(OutputKeys.ENCODING,"UTF-8"); 
                DOMSource source = new DOMSource(document);
                
                StringWriter writer = new StringWriter();
                StreamResult result = new StreamResult(writer);
                
                transformer.transform(source, result);
                String strBody = writer.toString();
                
                // Only the automatic text is wrapped in the envelope that declares the ns2 prefix.
                if(booManual)
                    strXml=strBody;
                else
                    strXml=strHeader.toString()+strBody+strFin.toString();
                    
                // Turns the ñ entity references the serializer may have written back into literal
                // letters before the text is logged and returned.
                strXml=replaceSpecialChars(strXml);
                
                Log.getInstance().info("XML="+strXml);
            } else {
                // In this branch strXml keeps its empty initial value, which the PCDB sender takes
                // as nothing to send.
                Log.getInstance().info("NO SE HA GENERADO FICHERO PARA EL DIA SOLICIADO: "+dFFin);
            }
        } catch (ParserConfigurationException ex) { Log.getInstance().error("Error ParserConfigurationException:" + ex.getMessage());
        } catch (TransformerConfigurationException ex) { Log.getInstance().error("Error TransformerConfigurationException:" + ex.getMessage());
        } catch (TransformerException ex) { Log.getInstance().error("Error TransformerException:" + ex.getMessage());
        } catch (GcqsQuerySystemException ex) { Log.getInstance().error("Error GcgcQuerySystemException:" + ex.getMessage());
        } catch (SQLException ex) { Log.getInstance().error("Error SQLException:" + ex.getMessage());
        }
        return strXml;
    }
    
    
    /**
     * Builds one PCCC document for dFecha holding every row, with pedidoExcepcional fixed to
     * false. The correction flag is worked out once for the whole day and passed to the data
     * helper as well as written into every block. Unlike createXmlPcccRepartoDiarioPorTipos,
     * dFecha is handed to the data query with its time of day unchanged. Parser, transformer and
     * SQL exceptions are logged and give an empty string.
     */
    public static String createXmlPcccRepartoDiario (boolean booManual, Date dFecha, Connection conn,
                                                     ResourceBundle errorBundle) 
                                                     throws BusinessRuleException{
        StringBuffer strHeader = new StringBuffer(28);
        StringBuffer strFin= new StringBuffer(142);
        String strXml="";
        // Starts as the requested day, which is what the correction test compares with yesterday's
        // midnight.
        java.util.Date diaGas =dFecha;
        Hashtable htDatos=new Hashtable();
        Hashtable htReparto=null;
        List lstDatos = new ArrayList();
        List lstReparto=null;
        SimpleDateFormat formatter = new SimpleDateFormat(_DATE_FORMAT_DATE);
        boolean booIndCorr = false;
        
        try{
            Calendar cal = Calendar.getInstance();
            cal.setTime(dFecha);
            Date dFecIni = new Date(cal.getTimeInMillis());
            
            java.util.Date dFecAct= new java.util.Date(System.currentTimeMillis());
            // Current time, formatted once and written as fecha for every row without
            // FECHA_SALIDA.
            String sDateFormat = formatter.format(dFecAct);
            
            cal.setTimeInMillis(System.currentTimeMillis());
            // Same cut-off rule as in the PCDB builder: the hour before the colon of
            // getHoraFinDiaGas, or the current time of day when it is null.
            if (CenShpShared.getHoraFinDiaGas() != null){
                cal.set(Calendar.HOUR_OF_DAY,Integer.parseInt(
                    CenShpShared.getHoraFinDiaGas().substring(0,CenShpShared.getHoraFinDiaGas().indexOf(":"))));
                cal.set(Calendar.MINUTE,0);
                cal.set(Calendar.SECOND,0);
                cal.set(Calendar.MILLISECOND,0);
            }
            java.util.Date dLimDiaGas = cal.getTime();
            cal.setTimeInMillis(System.currentTimeMillis());
            cal.set(Calendar.HOUR_OF_DAY, 0);
            cal.set(Calendar.MINUTE, 0);
            cal.set(Calendar.SECOND, 0);
            cal.set(Calendar.MILLISECOND,0);  
            cal.add(Calendar.DAY_OF_YEAR,-1);
            java.util.Date dDiaGasAct=cal.getTime();
            java.util.Date dFechaHorAct=new Date(System.currentTimeMillis());
            
            Log.getInstance().info("Dia Gas Linea Actual: " + diaGas + " Dia Gas Actual: " + dDiaGasAct + " Limite envío: " + dLimDiaGas);
            // Decided once for the whole day: any day other than yesterday gives S, and yesterday
            // gives S only after today's cut-off, for example N at 05:30 and S at 07:00 with a
            // 06:00 cut-off.
            if ((diaGas.equals(dDiaGasAct) && dFechaHorAct.after(dLimDiaGas)) || !diaGas.equals(dDiaGasAct)) {
                booIndCorr = true;
            } else {
                booIndCorr = false;
            }
            
            // The helper fills lstDatos in place with one Hashtable per row and also receives the
            // correction flag.
            CenShpGetDataRepartoDiarioHelper.createFicheroCargaCis(dFecIni,conn, errorBundle, lstDatos, booIndCorr);
            Log.getInstance().info("Tama\u00f1o datos vuelta:"+lstDatos.size());
            
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            DocumentBuilder builder = factory.newDocumentBuilder();
            Document document = builder.newDocument();

            strHeader.append("<soap:Envelope xmlns:soap = \"http://www.w3.org/2003/05/soap-envelope\" xmlns:ns2 = \"http://service.api.siommrb.enagas.es\">");
            strHeader.append("<soap:Header/><soap:Body>");
            strFin.append("</soap:Body></soap:Envelope>");
            
            Element root = null;
            Element indCorr = null;            
            if(booManual){
                root = document.createElement("tns:repartoDiario");
                root.setAttribute("xmlns:tns","http://service.api.siommrb.enagas.es");
                root.setAttribute("xmlns:xsi","http://www.w3.org/2001/XMLSchema-instance");
            }else{
                root = document.createElement("ns2:repartoDiario");
            }
            
            Element cabEnvio = document.createElement("cabeceraEnvio");
            Element tipoEnv=document.createElement("tipoEnvio");
            tipoEnv.appendChild(document.createTextNode(_CAB_PCCC));
            cabEnvio.appendChild(tipoEnv);
            root.appendChild(cabEnvio);
            
            for(int i=0; i<lstDatos.size(); i++){
                htDatos = (Hashtable) lstDatos.get(i);
                Element tipo = document.createElement(_CAB_PCCC);
                Element fecha = document.createElement("fecha");
                // When present, FECHA_SALIDA is written exactly as the data helper gave it, not
                // reformatted.
                if(htDatos.containsKey(_FECHA_SALIDA)){
                    fecha.appendChild(document.createTextNode((String)htDatos.get(_FECHA_SALIDA)));
                    try {
                        diaGas = formatter.parse((String)htDatos.get(_FECHA_SALIDA));
                    } catch (ParseException pe) {
                        Log.getInstance().info("Error al parsear fecha:" + (String)htDatos.get(_FECHA_SALIDA) );
                    }
                }else{
                    fecha.appendChild(document.createTextNode(sDateFormat));
                    try {
                        diaGas = formatter.parse(sDateFormat);
                    } catch (ParseException pe) {
                        Log.getInstance().info("Error al parsear fecha:" + (String)htDatos.get(_FECHA_SALIDA) );
                    }
                }
                
                Element pedido = document.createElement("pedido");
                if(htDatos.containsKey(_PEDIDO)){
                    pedido.appendChild(document.createTextNode((String)htDatos.get(_PEDIDO)));
				}
                
				Element codPlanta = document.createElement("codigoPlantaCarga");
                codPlanta.appendChild(document.createTextNode(_COD_PLANTA_CARGA));
                
                Element titular = document.createElement("titular");
                // A missing TITULAR key and a null value both end as an empty titular element.
                if(htDatos.containsKey(_TITULAR)) {
                    if (htDatos.get(_TITULAR) != null)
                        titular.appendChild(document.createTextNode((String)htDatos.get(_TITULAR)));
                    else
                        titular.appendChild(document.createTextNode(""));
                }
                
                Element pcs = document.createElement("pcs");
                if(htDatos.containsKey(_PCS)){
                    pcs.appendChild(document.createTextNode((String)htDatos.get(_PCS)));
				}
                
                Element albaran = document.createElement("albaran");
                if(htDatos.containsKey(_ALBARAN)){
                    albaran.appendChild(document.createTextNode((String)htDatos.get(_ALBARAN)));
				}
                
                Element hora = document.createElement("hora");
                if(htDatos.containsKey(_HORA)){
                    hora.appendChild(document.createTextNode((String)htDatos.get(_HORA)));
				}
                
                Element peso = document.createElement("peso");
                if(htDatos.containsKey(_PESO)){
                    // The weight goes through String.valueOf, so it may be any type; the other
                    // keys are cast to String and must hold strings.
                    peso.appendChild(document.createTextNode(String.valueOf(htDatos.get(_PESO))));
				}

                indCorr= document.createElement("indicadorCorreccion");
                if (booIndCorr){
                    indCorr.appendChild(document.createTextNode("S"));
                } else {
                    indCorr.appendChild(document.createTextNode("N"));
                }
                tipo.appendChild(fecha);
                tipo.appendChild(pedido);
                tipo.appendChild(codPlanta);
                tipo.appendChild(titular);
                tipo.appendChild(pcs);
                tipo.appendChild(albaran);
                tipo.appendChild(hora);
                tipo.appendChild(peso);
                tipo.appendChild(indCorr);
                
                root.appendChild(tipo);
                
                // Every row must carry a REPARTO ArrayList; a missing key fails with
                // NullPointerException and any other list type with ClassCastException.
                lstReparto = (ArrayList) htDatos.get(_REPARTO);
                for(int j=0; j<lstReparto.size();j++){
                    Element reparto = document.createElement("reparto");
                    
                    Element sujeto= document.createElement("sujeto");
                    htReparto=(Hashtable)lstReparto.get(j);
                    // A missing SUJETO or CANTIDAD key leaves that element empty, but the element
                    // is still written.
                    if(htReparto.containsKey(_SUJETO)){
                        sujeto.appendChild(document.createTextNode((String)htReparto.get(_SUJETO)));
				    } 
                    
                    Element cantidad = document.createElement("cantidad");
                    if(htReparto.containsKey(_CANTIDAD)){
                        cantidad.appendChild(document.createTextNode((String)htReparto.get(_CANTIDAD)));
                    } 
                    
                    Element plantaDestino = document.createElement("plantaDestino");
                    if(htReparto.containsKey(_DESTINO)) {
                        if (htReparto.get(_DESTINO)!=null)
                            plantaDestino.appendChild(document.createTextNode((String)htReparto.get(_DESTINO)));
                        else
                            plantaDestino.appendChild(document.createTextNode(""));
                    }
                    
                    reparto.appendChild(sujeto);
                    reparto.appendChild(cantidad);
                    reparto.appendChild(plantaDestino);
                    tipo.appendChild(reparto);
                }
            }

            // This builder never marks a document as exceptional.
            Element pedExcp = document.createElement("pedidoExcepcional");

            pedExcp.appendChild(document.createTextNode("false"));

            root.appendChild(pedExcp);
            document.appendChild(root);
            
            TransformerFactory transFactory = TransformerFactory.newInstance();
            Transformer transformer= transFactory.newTransformer();
            if(booManual)
                 transformer.setOutputProperty(OutputKeys.METHOD, "xml");
            else
                transformer.setOutputProperty(OutputKeys.METHOD, "html");
            transformer.setOutputProperty(OutputKeys.INDENT, "yes");
            transformer.setOutputProperty(OutputKeys.ENCODING,"UTF-8"); 
            DOMSource source = new DOMSource(document);
            
            StringWriter writer = new StringWriter();
            StreamResult result = new StreamResult(writer);
            
            transformer.transform(source, result);

            String strBody = writer.toString();
            
            // Same wrapping rule as the PCDB builder: the envelope only in automatic mode.
            if(booManual)
                strXml=strBody;
            else
                strXml=strHeader+strBody+strFin.toString();
                
            strXml=replaceSpecialChars(strXml);
            
            Log.getInstance().info("XML="+strXml);
                            
        } catch (ParserConfigurationException ex) { Log.getInstance().error("Error ParserConfigurationException:" + ex.getMessage());
        } catch (TransformerConfigurationException ex) { Log.getInstance().error("Error TransformerConfigurationException:" + ex.getMessage());
        } catch (TransformerException ex) { Log.getInstance().error("Error TransformerException:" + ex.getMessage());
        } catch (SQLException ex) { Log.getInstance().error("Error SQLException:" + ex.getMessage());
        }
        return strXml;
    }
    
    /**
     * Appends the normal and exceptional PCCC documents to the given builders, so callers pass
     * empty ones. Returns true when the data helper returned at least one row. An SQLException is
     * printed and reported as a BusinessRuleException.
     */
    public static boolean createXmlPcccRepartoDiarioPorTipos (boolean booManual, 
                                                              Date dFecha,
                                                              Connection conn,
                                                              ResourceBundle errorBundle,
                                                              StringBuilder strXml,
                                                              StringBuilder strXmlExcepcional) 
                                                              throws BusinessRuleException {
        Date diaGas = dFecha;
        Hashtable htDatos=new Hashtable();
        List lstDatos = new ArrayList();
        List lstDatosPedNormal = new ArrayList();
        List lstDatosPedExcepc = new ArrayList();
        boolean booIndCorr = false;
        boolean booRetorno = false;
        
        try   {
            Calendar cal = Calendar.getInstance();
            cal.setTime(dFecha);
            // The time is cleared so the data query starts at midnight of the requested day, while
            // diaGas keeps the original dFecha for the correction test.
            cal.set(Calendar.HOUR_OF_DAY, 0);
            cal.set(Calendar.MINUTE, 0);
            cal.set(Calendar.SECOND, 0);
            cal.set(Calendar.MILLISECOND,0);
            Date dFecIni = new Date(cal.getTimeInMillis());
                        
            cal.setTimeInMillis(System.currentTimeMillis());
            // Cut-off as in the other builders: today at the hour before the colon of
            // getHoraFinDiaGas, or the current time of day when that value is null.
            if (CenShpShared.getHoraFinDiaGas() != null){
                cal.set(Calendar.HOUR_OF_DAY,Integer.parseInt(
                    CenShpShared.getHoraFinDiaGas().substring(0,CenShpShared.getHoraFinDiaGas().indexOf(":"))));
                cal.set(Calendar.MINUTE,0);
                cal.set(Calendar.SECOND,0);
                cal.set(Calendar.MILLISECOND,0);
            }
            java.util.Date dLimDiaGas = cal.getTime();
            cal.setTimeInMillis(System.currentTimeMillis());
            cal.set(Calendar.HOUR_OF_DAY, 0);
            cal.set(Calendar.MINUTE, 0);
            cal.set(Calendar.SECOND, 0);
            cal.set(Calendar.MILLISECOND,0);
            cal.add(Calendar.DAY_OF_YEAR,-1);
            java.util.Date dDiaGasAct=cal.getTime();
            java.util.Date dFechaHorAct=new Date(System.currentTimeMillis());
            
            Log.getInstance().info("Dia Gas Linea Actual: " + diaGas + " Dia Gas Actual: " + dDiaGasAct + " Limite envío: " + dLimDiaGas);
            // S for any day other than yesterday; for yesterday, S only after today's cut-off. The
            // same flag is later written into every block of both documents.
            if ((diaGas.equals(dDiaGasAct) && dFechaHorAct.after(dLimDiaGas)) || !diaGas.equals(dDiaGasAct)) {
                booIndCorr = true;
            } else {
                booIndCorr = false;
            }
            
            CenShpGetDataRepartoDiarioHelper.createFicheroCargaCis(dFecIni,conn, errorBundle, lstDatos, booIndCorr);
            Log.getInstance().info("Tama\u00f1o datos vuelta:"+lstDatos.size());
            
            for(int i=0; i<lstDatos.size(); i++){
                // Set for every row, so the result is true whenever the helper returned at least
                // one row, whether or not the row is sent.
                booRetorno = true;
                
                htDatos = (Hashtable) lstDatos.get(i);
                // Rows with a missing, null or empty pedido go into neither list, so they appear
                // in no document.
                if (htDatos.containsKey(_PEDIDO) && null != htDatos.get(_PEDIDO) && !htDatos.get(_PEDIDO).equals("")) {
                    // A pedido belongs to the exceptional list when it starts with the code from
                    // getCodPedidoRepartoExcepcional, which is read again for every row.
                    if (((String)htDatos.get(_PEDIDO)).startsWith(CenShpShared.getCodPedidoRepartoExcepcional(conn, errorBundle)))
                        lstDatosPedExcepc.add(htDatos);
                    else 
                        lstDatosPedNormal.add(htDatos);
                }
            }
            // The normal document is always built, so with no normal rows it still holds the
            // header and pedidoExcepcional false.
            if (null != lstDatosPedNormal) {
                strXml.append(creaXmlRepartoDiarioPorTipoPedido(booManual, lstDatosPedNormal, false,dFecha, booIndCorr));
            }
            
            // The exceptional document is built only when at least one row matched the prefix,
            // leaving that builder empty otherwise, which the sender checks.
            if (null != lstDatosPedExcepc && !lstDatosPedExcepc.isEmpty())
                strXmlExcepcional.append(creaXmlRepartoDiarioPorTipoPedido(booManual, lstDatosPedExcepc, true, dFecha, booIndCorr));
 
            
        } catch (SQLException ex) { 
            // The stack trace goes to standard error and the caller gets the shared
            // ErrorCreateFileCargasBuque message.
            ex.printStackTrace();
            throw new BusinessRuleException(errorBundle.getString("ErrorCreateFileCargasBuque"),CenShpShared.ERROR_CODE);
        }
        return booRetorno;
    }
    
    /**
     * Serializes rows already split by order type into one PCCC document. The excepcional argument
     * sets the pedidoExcepcional text and booIndCorr sets indicadorCorreccion in every block.
     * Parser and transformer exceptions are logged and give an empty string, which the appending
     * caller then adds as nothing.
     */
    private static String creaXmlRepartoDiarioPorTipoPedido (boolean booManual,
                                                             List lstDatos,
                                                             boolean excepcional,
                                                             Date dGasDay,
                                                             boolean booIndCorr) 
                                                             throws BusinessRuleException {
        StringBuffer strHeader = new StringBuffer(28);
        StringBuffer strFin= new StringBuffer(142);
        String strXml="";
        Hashtable htDatos=new Hashtable();
        Hashtable htReparto=null;
        List lstReparto=null;
        SimpleDateFormat formatter = new SimpleDateFormat(_DATE_FORMAT_DATE);
        
        try{
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            DocumentBuilder builder = factory.newDocumentBuilder();
            Document document = builder.newDocument();

            strHeader.append("<soap:Envelope xmlns:soap = \"http://www.w3.org/2003/05/soap-envelope\" xmlns:ns2 = \"http://service.api.siommrb.enagas.es\">");
            strHeader.append("<soap:Header/><soap:Body>");
            strFin.append("</soap:Body></soap:Envelope>");
            
            Element root = null;
            Element indCorr = null;
            if(booManual){
                root = document.createElement("tns:repartoDiario");
                root.setAttribute("xmlns:tns","http://service.api.siommrb.enagas.es");
                root.setAttribute("xmlns:xsi","http://www.w3.org/2001/XMLSchema-instance");
            }else{
                root = document.createElement("ns2:repartoDiario");
            }
            Element cabEnvio = document.createElement("cabeceraEnvio");
            Element tipoEnv=document.createElement("tipoEnvio");
            tipoEnv.appendChild(document.createTextNode(_CAB_PCCC));
            cabEnvio.appendChild(tipoEnv);
            root.appendChild(cabEnvio);
            
            for(int i=0; i<lstDatos.size(); i++){
                htDatos = (Hashtable) lstDatos.get(i);
                Element tipo = document.createElement(_CAB_PCCC);
                Element fecha = document.createElement("fecha");
                // When the row has FECHA_SALIDA, the block gets dGasDay formatted, not the row's
                // own value; without it, the current time is written instead.
                if(htDatos.containsKey(_FECHA_SALIDA)){
                    fecha.appendChild(document.createTextNode(formatter.format(dGasDay)));
                }else{
                    java.util.Date dFecAct= new java.util.Date(System.currentTimeMillis());
                    String sDateFormat = formatter.format(dFecAct);
                    fecha.appendChild(document.createTextNode(sDateFormat));
                }
                
                Element pedido = document.createElement("pedido");
                if(htDatos.containsKey(_PEDIDO)){
                    pedido.appendChild(document.createTextNode((String)htDatos.get(_PEDIDO)));
                }
                
                Element codPlanta = document.createElement("codigoPlantaCarga");
                codPlanta.appendChild(document.createTextNode(_COD_PLANTA_CARGA));
                
                // A missing TITULAR key and a null value both end as an empty titular element.
                Element titular = document.createElement("titular");
                if(htDatos.containsKey(_TITULAR)){
                    if (htDatos.get(_TITULAR) != null)
                        titular.appendChild(document.createTextNode((String)htDatos.get(_TITULAR)));
                    else
                        titular.appendChild(document.createTextNode(""));
                }
                
                Element pcs = document.createElement("pcs");
                if(htDatos.containsKey(_PCS)){
                    pcs.appendChild(document.createTextNode((String)htDatos.get(_PCS)));
                }
                
                Element albaran = document.createElement("albaran");
                if(htDatos.containsKey(_ALBARAN)){
                    albaran.appendChild(document.createTextNode((String)htDatos.get(_ALBARAN)));
                }
                
                Element hora = document.createElement("hora");
                if(htDatos.containsKey(_HORA)){
                    hora.appendChild(document.createTextNode((String)htDatos.get(_HORA)));
                }
                
                Element peso = document.createElement("peso");
                if(htDatos.containsKey(_PESO)){
                    // The weight goes through String.valueOf, so it may be any type; the other
                    // keys are cast to String and must hold strings.
                    peso.appendChild(document.createTextNode(String.valueOf(htDatos.get(_PESO))));
                }
                indCorr= document.createElement("indicadorCorreccion");
                
                if (booIndCorr){
                    indCorr.appendChild(document.createTextNode("S"));
                } else {
                    indCorr.appendChild(document.createTextNode("N"));
                }

                tipo.appendChild(fecha);
                tipo.appendChild(pedido);
                tipo.appendChild(codPlanta);
                tipo.appendChild(titular);
                tipo.appendChild(pcs);
                tipo.appendChild(albaran);
                tipo.appendChild(hora);
                tipo.appendChild(peso);
                // Attaching the block to the root before indicadorCorreccion does not change the
                // output: children keep their append order, so the flag still follows peso and
                // precedes the reparto elements.
                root.appendChild(tipo);
                tipo.appendChild(indCorr);
                // Every row must carry a REPARTO ArrayList; a missing key fails with
                // NullPointerException and any other list type with ClassCastException.
                lstReparto = (ArrayList) htDatos.get(_REPARTO);
                for(int j=0; j<lstReparto.size();j++){
                    Element reparto = document.createElement("reparto");
                    
                    Element sujeto= document.createElement("sujeto");
                    htReparto=(Hashtable)lstReparto.get(j);
                    if(htReparto.containsKey(_SUJETO)){
                        sujeto.appendChild(document.createTextNode((String)htReparto.get(_SUJETO)));
                    } 
                    
                    Element cantidad = document.createElement("cantidad");
                    if(htReparto.containsKey(_CANTIDAD)){
                        cantidad.appendChild(document.createTextNode((String)htReparto.get(_CANTIDAD)));
                    } 
                    
                    Element plantaDestino = document.createElement("plantaDestino");
                    // A missing DESTINO key and a null value both give an empty plantaDestino
                    // element.
                    if(htReparto.containsKey(_DESTINO)) {
                        if (htReparto.get(_DESTINO) != null)
                            
                            plantaDestino.appendChild(document.createTextNode((String)htReparto.get(_DESTINO)));
                        else 
                            plantaDestino.appendChild(document.createTextNode(""));
                    }
                    
                    reparto.appendChild(sujeto);
                    reparto.appendChild(cantidad);
                    reparto.appendChild(plantaDestino);
                    
                    tipo.appendChild(reparto);
                }
            }
            
            Element pedExcp = document.createElement("pedidoExcepcional");
            // Only the text differs between the two documents; both are built in the same way
            // otherwise.
            if (excepcional) {
                pedExcp.appendChild(document.createTextNode("true"));
            } else {
                pedExcp.appendChild(document.createTextNode("false"));
            }
            root.appendChild(pedExcp);
            document.appendChild(root);
            
            TransformerFactory transFactory = TransformerFactory.newInstance();
            Transformer transformer= transFactory.newTransformer();
            // Same output rules as the other builders: the xml method for manual files, and the
            // html method, with no declaration, for text that goes inside the envelope.
            if(booManual)
                 transformer.setOutputProperty(OutputKeys.METHOD, "xml");
            else
                transformer.setOutputProperty(OutputKeys.METHOD, "html");
            transformer.setOutputProperty(OutputKeys.INDENT, "yes");
            transformer.setOutputProperty(OutputKeys.ENCODING,"UTF-8"); 
            DOMSource source = new DOMSource(document);
            
            StringWriter writer = new StringWriter();
            StreamResult result = new StreamResult(writer);
            
            transformer.transform(source, result);

            String strBody = writer.toString();
            
            if(booManual)
                strXml=strBody;
            else
                strXml=strHeader+strBody+strFin.toString();
                
            strXml=replaceSpecialChars(strXml);
            
            Log.getInstance().info("XML="+strXml);
                            
        } catch (ParserConfigurationException ex) { Log.getInstance().error("Error ParserConfigurationException:" + ex.getMessage());
        } catch (TransformerConfigurationException ex) { Log.getInstance().error("Error TransformerConfigurationException:" + ex.getMessage());
        } catch (TransformerException ex) { Log.getInstance().error("Error TransformerException:" + ex.getMessage());
        } 
        return strXml;
    }

                            

    /**
     * Turns the named references &Ntilde; and &ntilde; back into literal letters; other named
     * references are left as they are. The argument must not be null.
     */
    public static String replaceSpecialChars(String _strCadena){
        // Each replace swaps every occurrence: "A&ntilde;o &Ntilde;" becomes "Año Ñ"; the contains
        // checks only skip the call when there is nothing to replace.
        if (_strCadena.contains("&Ntilde;")){
            _strCadena=_strCadena.replace("&Ntilde;","Ñ");
        }
        if (_strCadena.contains("&ntilde;")){
            _strCadena=_strCadena.replace("&ntilde;","ñ");
        }
        return _strCadena;
    }
}
