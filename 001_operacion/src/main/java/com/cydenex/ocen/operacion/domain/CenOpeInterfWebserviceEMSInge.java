package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.comun.helper.CenBdiComunEncodingHelper;
import com.cydenex.ocen.operacion.helper.CenOpeInterfWebServiceHelper;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.domain.gcqs.GcqsQuerySystem;
import isf.servlets.BusinessRuleException;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;
import isf.xml.DOMHelper;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

public class CenOpeInterfWebserviceEMSInge {

    /**
     * Each method name is paired with the query name whose result set it exposes.
     */
    private static final String NAME_METHOD = "CENOPE_MET_GET_INGES_EMS_OCEN_WEBSERVICE";
    private static final String NAME_QUERY = "CENOPE_QRY_GET_INGES_EMS_OCEN_WEBSERVICE";
    private static final String NAME_METHOD_INDISP = "CENOPE_MET_GET_INDISP_ASOC_FOR_TRAMO";
    private static final String NAME_QUERY_INDISP = "CENOPE_QRY_GET_INDISP_ASOC_FOR_TRAMO";
    /**
     * Every business error from this class uses this code.
     */
    private static final int ERROR_BUSSINES_CODE = -100;
    private static final String CANT_MAKE_ACTION_IN_TABLE = "CantMakeTheActionInTable";
    private static final String ERROR_GENERAL_SERVER_OCEN = "ErrorGeneralServOCEN";

    public CenOpeInterfWebserviceEMSInge() {
    }

    /**
     * This returns a list holding a single XML string on success. Business, query-system and SQL
     * errors are all rethrown as CenBusinessRuleException with code -100.
     */
    public static ArrayList getInformationInGe(String strXmlData)
            throws CenBusinessRuleException {

        //Documento con el XML de entrada
        Document doc = null;
        //Cabecera con informacion adicional para utilizar en las querys
        CenRqHeaderData header = null;
        //String de datos de salida
        String strXml = "";
        //ArrayList donde se mete el xml resultado
        ArrayList aDataOut = new ArrayList();
        //Conexion de base de datos
        Connection conn = null;
        //Controla los mensajes de error
        ResourceBundle errorBundle = null;
        try {
            //Obtiene el recurso de excepciones
            errorBundle = CenOpeInterfWebServiceHelper.getErrorBundleOPE();
            //Obtenemos la conexion con la base de dato
            conn = CenOpeInterfWebServiceHelper.getConnection(errorBundle);
            //Creamos la cabecera con los datos comunes para todas las querys
            header = new CenRqHeaderData();
            //Rellenamos la cabecera con las funcion que se llama siempre del
            //helper
            CenOpeInterfWebServiceHelper.fillHeader(header, conn, errorBundle);
            //recibe la cadena de entrada con formato XML y valida si tiene o no
            //la estructura se genera la variable doc(tipo Document)
            doc = CenOpeInterfWebServiceHelper.getDocument(strXmlData, true,
                                                           errorBundle);
            // Character replacement runs after the XML is built and needs the connection, so the
            // connection must stay open until then.
            strXml = processDoc(doc, header, errorBundle);
            Log.getInstance().info("**** XML RESULT**** --> " + strXml);

            //Convertimos los caracteres extraños
            strXml = CenBdiComunEncodingHelper.replaceCharacterNoUTF8(conn,
                                                                      strXml);
            aDataOut.add(strXml);
        } catch (BusinessRuleException e) {
            // The error description is passed as both the key and the message.
            throw new CenBusinessRuleException(ERROR_BUSSINES_CODE,
                                               e.getErrorDescription(),
                                               e.getErrorDescription());
        } catch (GcqsQuerySystemException e) {
            Log.getInstance().error(e.getMessage());
            String sKEY = "ErrorWhileOperatingDatabase";
            throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, sKEY,
                                               e.getMessage());
        } catch (SQLException e) {
            Log.getInstance().error(e.getMessage());
            String sKEY = CANT_MAKE_ACTION_IN_TABLE;
            throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, sKEY,
                                               e.getMessage());
        } finally {
            // conn stays null when getting the connection failed, and then nothing is released.
            if (conn != null) {
                //cierra la conexion con la base de datos
                CenOpeInterfWebServiceHelper.liberarConexion(conn);
            }

        }
        return aDataOut;
    }

    /**
     * This reads the "filtro" fields, validates the dates, and queries installations in blocks of
     * 1000. It returns "" when no XML was produced.
     */
    private static String processDoc(Document doc, CenRqHeaderData header,
                                     ResourceBundle errorBundle) throws BusinessRuleException,
                                                                        GcqsQuerySystemException,
                                                                        SQLException {

        //Nombre del nodo raiz
        String strNodoRaiz = "filtro";
        //Tipo del parametro recibido en el Xml.Es un campo obligatorio en Xml-OCEN
        String strTipoParam = "";
        //String que contiene una serie de instalaciones separadas por comas
        String strInstalaciones = "";
        //Fecha inicial en formato de String
        String strFecIni = "";
        //Fecha final en formato de String
        String strFecFin = "";
        //Estado del ingeniero que se va a buscar
        String strEstado = "";
        //Si hay o no degeneracion asociadas(s,n)
        String strDegeAsoc = "";
        //Si hay o no indispoinibilidades asociadas(s,n)
        String strIndispAsoc = "";
        //String resultado con toda la estructura de la informacion que le
        //pedimos a la base de datos
        String strXmlResult = "";
        //Variable auxiliar declarada para coger las instalaciones
        String sInstal = "";
        //Variable utilizada para concatenar la informacion del xml de salida
        StringBuffer sXmlBuffer = new StringBuffer();
        //Calendario auxiliar que contiene las fechas de inicio y fin
        Calendar calIni = null;
        Calendar calFin = null;
        //Variable auxiliar para almacenar la posicion del string de instalaciones
        int iPosIni = 0;
        int iPosFin = 0;
        int iCont = 0;
        //Variable auxiliar para acotar la busqueda
        long lVueltas = 0;
        //vector de argumentos para crear todas las querys
        List vecArguments = new Vector(9);
        List vecArgs = new Vector();
        Node parentNode = DOMHelper.getNodeByKey(doc, strNodoRaiz);

        strTipoParam =
                CenOpeInterfWebServiceHelper.getValueFromNode(doc, parentNode,
                                                              "tipo_parametro");
        strFecIni =
                CenOpeInterfWebServiceHelper.getValueFromNode(doc, parentNode,
                                                              "fec_ini");
        strFecFin =
                CenOpeInterfWebServiceHelper.getValueFromNode(doc, parentNode,
                                                              "fec_fin");
        strEstado =
                CenOpeInterfWebServiceHelper.getValueFromNode(doc, parentNode,
                                                              "estado");
        strDegeAsoc =
                CenOpeInterfWebServiceHelper.getValueFromNode(doc, parentNode,
                                                              "dege_asoc");
        strIndispAsoc =
                CenOpeInterfWebServiceHelper.getValueFromNode(doc, parentNode,
                                                              "indisp_asoc");
        //Instalaciones
        strInstalaciones =
                CenOpeInterfWebServiceHelper.getValueFromNode(doc, parentNode,
                                                              "array_instalaciones");

        ///// Valdiamos los campos /////

        //Si el tipo de parametro que nos pasan no es 1 devolvemos un error
        if ((strTipoParam != null) && (!strTipoParam.equals("1"))) {
            // A missing tipo_parametro passes. Only a value other than "1" is rejected.
            throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("XMLNoCorrespondeConInterfINGE"),
                                            ERROR_BUSSINES_CODE);
        }

        //Las instalaciones son obligatorias en el XML de entrada
        if (strInstalaciones == null) {
            //"La información '[$]1' es obligatoria
            throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("InfObligInstal"),
                                            ERROR_BUSSINES_CODE);
        }
        //Si no se rellena el campo fecha inicio esvamos a tomar por defecto el
        //dia de hoy
        if (strFecIni == null) {
            //Obtenemos la fecha de hoy
            strFecIni =
                    CenOpeInterfWebServiceHelper.getSystemDate(header, false);
        }
        //Necesitamos pasar el campo "fecIni" de Sring a Calendar
        calIni =
                CenOpeInterfWebServiceHelper.convertStringToCalendar(strFecIni,
                                                                     errorBundle);

        ////Comparamos las fecha de inicio con el sysdate()
        if (CenOpeInterfWebServiceHelper.compareDate(calIni,
                                                     Calendar.getInstance())) {
            //"La fecha de búsqueda inicial no puede ser mayor a la fecha actual"
            throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("FechaBusquedaMayorActual"),
                                            ERROR_BUSSINES_CODE);
        }
        //Validamos que la fecha Final si se ha rellenado sea mayor o igual
        //que la fecha inicial
         if (strFecFin != null) {
        //Pasamos el campo fecha Final de String a Calendar
        calFin =
                CenOpeInterfWebServiceHelper.convertStringToCalendar(strFecFin,
                                                                     errorBundle);
        //Comparamos las dos fechas
        if (CenOpeInterfWebServiceHelper.compareDate(calIni, calFin)) {
            //lanzamos la excepcion donde le decimos que la fecha inicial
            //tiene que ser anterior menor a la fecha final
            throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("FechaInicioMayorFechaFin"),
                                            ERROR_BUSSINES_CODE);
        }
         }

        ////////////Realizamos las querys para sacar la informacion/////////////
        //Quitamos los espacios de la cadena de instalaciones
        for (int k = 0; k < strInstalaciones.length(); k++) {
            // Character 32 is the ASCII space. Only spaces are removed, so " 12, 34 " becomes
            // "12,34".
            if (strInstalaciones.charAt(k) != 32) {
                sInstal =
                        sInstal.concat(String.valueOf(strInstalaciones.charAt(k)));
            }
        }
        //Si se pide para todas se va a seleccionar de BBDD todas las
        //instalaciones asociadas al area del sp
        if (sInstal.equals("0")) {
            // Only a list that is exactly "0" after removing spaces means all installations of the
            // area. The list returned from the database replaces the request's list.
            sInstal = CenOpeInterfWebServiceHelper.getAllGroupForArea(header, true);
        }
        // The installation count decides how many full blocks there are and the size of the last
        // block.
        int numInstal = sInstal.split(",", -1).length;
        String[] strInstal = new String[1000];
        //Partimos las instalaciones en bloques de 1000 y lanzamos una query
        //por cada bloque
        while (iPosFin >= 0) {

            // iPosIni stays 0 because each pass cuts the consumed token and its comma off the
            // front of sInstal. The next comma is therefore always searched from the start of what
            // remains.
            iPosFin = sInstal.indexOf(',');
            // The final partial block gets an array of exactly numInstal % 1000 slots, so
            // executeQuery never sees empty trailing slots. For example, 2500 installations give
            // blocks of 1000, 1000 and 500, and the array shrinks to 500 when lVueltas reaches 2
            // with iCont at 0.
            if (lVueltas == (numInstal / 1000) &&
                (numInstal % 1000) > 0 && iCont == 0) {
                strInstal =
                        new String[numInstal % 1000];
            }
            if (iPosFin >= 0) {
                strInstal[iCont] = sInstal.substring(iPosIni, iPosFin);
                sInstal =
                        sInstal.substring(iPosFin + 1, sInstal.length());
                iCont++;
            } else {
                strInstal[iCont] =
                        sInstal.substring(iPosIni, sInstal.length());
                iCont++;
            }

            // Once a block holds 1000 codes, it is queried and the XML built so far is passed in,
            // so later blocks append to the same document.
            if (iCont % 1000 == 0) {
                lVueltas += 1;
                // The buffer is rebuilt from the returned text, which already includes everything
                // from the earlier blocks.
                sXmlBuffer = new StringBuffer(executeQuery(header, sXmlBuffer.toString(),
                                            vecArguments, vecArgs, strInstal,
                                            strFecIni, strFecFin, strEstado,
                                            strDegeAsoc, strIndispAsoc, errorBundle));
                // executeQuery inserts at fixed positions 0 to 8, so each block needs fresh
                // vectors. Reusing them would push earlier arguments out of place.
                vecArguments = new Vector(9);
                vecArgs = new Vector();
                strInstal = new String[1000];
                iCont = 0;
            }
        }
        // This sends the last block when it is not a full 1000. With an exact multiple of 1000,
        // iCont is already 0 here and no extra query runs.
        if (iCont > 0) {
            sXmlBuffer = new StringBuffer(executeQuery(header, sXmlBuffer.toString(),
                                        vecArguments, vecArgs, strInstal,
                                        strFecIni, strFecFin, strEstado,
                                        strDegeAsoc, strIndispAsoc, errorBundle));
        }
        //Si tenemos resultados cerramos el xml y lo parseamos a String
        if (sXmlBuffer.toString() != null && !(sXmlBuffer.toString()).equals("")) {
            // The closing tags depend on whether an error block was written. With "<errores>"
            // present, the inge is already closed and only the root remains open.
            if (sXmlBuffer.toString().indexOf("<errores>") < 0) {
                sXmlBuffer.append("</inge></result>");
            } else {
                sXmlBuffer.append("</result>");
            }
            // The joined text is parsed again and serialized, so the returned string is a
            // well-formed document.
            strXmlResult =
                    CenOpeInterfWebServiceHelper.getXMLString(CenOpeInterfWebServiceHelper.getDocument(sXmlBuffer.toString(),
                                                                                                        false,
                                                                    errorBundle),
                                                header);
        }
         return strXmlResult;
    }


    /**
     * Ejecuta la query que obtiene la informacion de base de dato y la
     * homogeniza con XML para devolverla al servicio web principal
     * @param header-Cabecera con informacion adicional
     * @param strXml-String xml temporal para ir concatenando en la busqueda
     * @param vecArguments-Vector con los argumentos necesarios para la query
     * @param vecArgs-Vector con los argumentos para la query
     * @param strInstal-Array de String con las instalacion
     * @param strFecIni-String con la fecha inicial de la busqueda
     * @param strFecFin-String con la fecha fin de la busqueda
     * @param strEstado-Estado para acotar la busqueda
     * @param strDegeAsoc-si hay o no degeneraciones asociadas
     * @param strIndispAsoc-si hay o no indisponibilidades asociadas
     * @param errorBundle-clave de recurso de excepciones en caso de error
     * @return String xml para el servicio principal
     * @throws BusinessRuleException
     */
    private static String executeQuery(CenRqHeaderData header, String strXml,
                                       List vecArguments, List vecArgs,
                                       String[] strInstal, String strFecIni,
                                       String strFecFin, String strEstado,
                                       String strDegeAsoc,
                                       String strIndispAsoc,
                                       ResourceBundle errorBundle) throws BusinessRuleException {
        // This appends the inges found for one block of installations to strXml and returns the
        // extended text. The argument order 0 to 8 must match what NAME_METHOD expects.
        GcqsQuerySystem querySystem = null;
        String strCodDege = "";
        String strXmlAux = strXml;
        String strDegeAsocAux = strDegeAsoc;
        String strIndispAsocAux = strIndispAsoc;
        String strEstadoAux = strEstado;
        long lNumReg = 0L;
        int iInge = 0;
        boolean bSuperaMaxRows = false;
        boolean bExisteInge = false;
        List listIndisp = new ArrayList();
        ResultSet rsQuery = null;
        if (strXmlAux.indexOf("<errores>") >= 0) {
            return strXmlAux;
        }
        try{
            //Comprobamos que las instalaciones pedidas sean correctas
            CenOpeInterfWebServiceHelper.instalCorrect(strInstal,
                                                         header.getConn(),
                                                         errorBundle);
            //Rellenamos los argumentos.Este array se encarga de pasar las
            //instalaciones
            vecArguments.add(0, strInstal);
            //Argumento que distigue si se piden instalaciones en concreto
            //(=1) o para todas (=0).
            vecArguments.add(1, String.valueOf(1));

            //Indicamos si se ha rellenado o no la fecha final
            if (strFecFin != null) {
                CenOpeInterfWebServiceHelper.isFormatCorrect(strFecFin,
                                                                    false,
                                                                    errorBundle);
                // Position 2 flags whether a final date was given, and position 3 carries it. When
                // it is absent, the flag is 0 and the date is "".
                vecArguments.add(2, String.valueOf(1));
            } else {
                vecArguments.add(2, String.valueOf(0));
            }
            if (strFecFin != null) {
                vecArguments.add(3, strFecFin);
            } else {
                vecArguments.add(3, "");
            }
            //Se comprueba si la fecha de inicio tiene el formato correcto
            CenOpeInterfWebServiceHelper.isFormatCorrect(strFecIni, true,
                                                           errorBundle);
            vecArguments.add(4, strFecIni);
            //Obtenemos el estado del ingeniero y depende del estado...

            if (strEstado == null) {
                //obtenemos todos los estados para realizar la query
                strEstadoAux = "1";
            }
            // The state goes in twice, at positions 5 and 6. When none is given, "1" is used,
            // which the comment above describes as selecting all states.
            vecArguments.add(5, strEstadoAux);
            vecArguments.add(6, strEstadoAux);
            if (strDegeAsoc == null) {
                //obtenemos todas las degeneraciones para realizar la query
                strDegeAsocAux = "2";
            }
            // When dege_asoc is absent, "2" is sent, and the comment above describes it as
            // covering all degenerations.
            vecArguments.add(7, strDegeAsocAux);
            if (strIndispAsoc == null) {
                //obtenemos todas las indisponibilidade realizar la query
                strIndispAsocAux = "2";
            }
            // When indisp_asoc is absent, "2" is sent. That value also triggers the per-tramo
            // lookup of unavailabilities below.
            vecArguments.add(8, strIndispAsocAux);

            //Rellena la parte restante del array de argumentos
            vecArgs.add(vecArguments);

            // vecArgs holds the single argument list for the query method.
            querySystem =
                    new GcqsQuerySystem(NAME_METHOD, (Vector)vecArgs, header.getUser().getId(),
                                        header.getUser().getName(), header.getProfile().getId(),
                                        header.getLanguage().getLanguageCode(),
                                        header.getCountry().getCountryCode());
            //Seteamos la conexión con la Base DB
            querySystem.setConnection(header.getConn());

            //Ejecuta la query
            querySystem.execute();

            // The result set is looked up by the query name inside the method NAME_METHOD.
            rsQuery = querySystem.getResultSet(NAME_QUERY);
            //Recorremos el resultado de la query hasta superar el maximo de filas
            while (rsQuery.next() && !bSuperaMaxRows) {
                bExisteInge = true;
                lNumReg += 1;
                // The limit counts rows within this one call only, so it applies per block of up
                // to 1000 installations, not to the whole request.
                if (lNumReg <= CenOpeShared.getMaxRowsIngesEMSOCEN()) {
                    //Recibimos todos nuestros parametros
                    String strCodInge = rsQuery.getString("COD_INGE");
                    Timestamp dtFecIni = rsQuery.getTimestamp("FECHA_INICIO");
                    Timestamp dtFecFin = rsQuery.getTimestamp("FECHA_FIN");
                    Timestamp dtFecIniTramo =
                        rsQuery.getTimestamp("FECHA_INI_TRAMO");
                    Timestamp dtFecFinTramo =
                        rsQuery.getTimestamp("FECHA_FIN_TRAMO");
                    double dValor = rsQuery.getDouble("VALOR");
                    long lNumOrden = rsQuery.getLong("NUM_ORDEN_TRAMO");
                    long lIdIngeTramos = rsQuery.getLong("ID_INGE_TRAMOS");
                    //La degeneración puede ser vacío asi que comprobamos
                    //si vienen los datos o no
                    if (rsQuery.getString("COD_DEGE") != null &&
                        !rsQuery.getString("COD_DEGE").equals("")) {
                        // A null or empty COD_DEGE both produce an empty cod_dege element.
                        strCodDege = rsQuery.getString("COD_DEGE");
                    } else {
                        strCodDege = "";
                    }
                    //Parseamos las fechas
                    String strFecIniInge =
                        CenOpeInterfWebServiceHelper.convertDateToString(new Date(dtFecIni.getTime()));
                    String strFecFinInge =
                        CenOpeInterfWebServiceHelper.convertDateToString(new Date(dtFecFin.getTime()));
                    String strFecIniTramo =
                        CenOpeInterfWebServiceHelper.convertDateToString(new Date(dtFecIniTramo.getTime()));
                    String strFecFinTramo =
                        CenOpeInterfWebServiceHelper.convertDateToString(new Date(dtFecFinTramo.getTime()));
                    //Si se piden las indisponibilidades o no viene informado el campo,
                    //se obtienen de la base de datos las asociadas al tramo
                    if (strIndispAsocAux.equals("1") ||
                        strIndispAsocAux.equals("2")) {
                        // For any other value of indisp_asoc the list keeps its initial empty
                        // state, so each tramo gets an empty cod_indisp element.
                        listIndisp =
                                getIndisponibilidades(lIdIngeTramos, header);
                    }

                    //Para estructurar el XML de manera correcta
                    if (strXmlAux == null || strXmlAux.equals("")) {
                        // The XML declaration and "<result>" are written only while the
                        // accumulated text is empty, which means once per request across all
                        // blocks.
                        strXmlAux =
                                strXmlAux.concat("<?xml version='1.0' encoding='ISO-8859-1' ?>");
                        strXmlAux = strXmlAux.concat("<result>");
                    }
                    //Si existe el ingeniero solo le asociamos el nuevo tramo
                    iInge = strXmlAux.indexOf("<cod_inge>" + strCodInge + "</cod_inge>");
                    if (iInge > 0) {
                        strXmlAux = strXmlAux.concat("<tramo>");
                        strXmlAux =
                                strXmlAux.concat("<cod_tramo>" + lNumOrden + "</cod_tramo>");
                        strXmlAux =
                                strXmlAux.concat("<fec_ini_tramo>" + strFecIniTramo +
                                                 "</fec_ini_tramo>");
                        strXmlAux =
                                strXmlAux.concat("<fec_fin_tramo>" + strFecFinTramo +
                                                 "</fec_fin_tramo>");
                        strXmlAux =
                                strXmlAux.concat("<pot_disp>" + dValor + "</pot_disp>");

                        strXmlAux =
                                strXmlAux.concat("<unidad_potencia>" + CenOpeShared.getUnidadPotencia() + "</unidad_potencia>");

                        strXmlAux = strXmlAux.concat("<indisp>");
                        //Comprobamos si hay indisponibilidades asociadas.Si no es nula
                        //tenemos que meter la lista de indisposnibilidades en el xml
                        if (listIndisp != null && !listIndisp.isEmpty()) {
                            for (int i = 0; i < listIndisp.size(); i++) {
                                strXmlAux =
                                        strXmlAux.concat("<cod_indisp>" + listIndisp.get(i).toString() +
                                                         "</cod_indisp>");
                            }

                        } else {
                            strXmlAux =
                                    strXmlAux.concat("<cod_indisp>" + "</cod_indisp>");
                        }
                        strXmlAux = strXmlAux.concat("</indisp>");
                        strXmlAux = strXmlAux.concat("</tramo>");

                    } else {
                        //Tenemos el primer caso donde el ingeniero no existe asi que
                        //hay que cerrar el xml principal y crear la info referente
                        //al nuevo ingeniero encontrado
                        if (strXmlAux.indexOf("<inge>") > 0) {
                            strXmlAux = strXmlAux.concat("</inge>");
                        }
                        strXmlAux = strXmlAux.concat("<inge>");
                        strXmlAux =
                                strXmlAux.concat("<cod_inge>" + strCodInge + "</cod_inge>");
                        strXmlAux =
                                strXmlAux.concat("<cod_instalacion>" + CenOpeInterfWebServiceHelper.escapeXml(rsQuery.getString("COD_INSTALACION")) +
                                                 "</cod_instalacion>");
                        strXmlAux =
                                strXmlAux.concat("<cod_unidad_fisica>" + CenOpeInterfWebServiceHelper.escapeXml(rsQuery.getString("COD_UNIDAD_FISICA")) +
                                                 "</cod_unidad_fisica>");
                        strXmlAux =
                                strXmlAux.concat("<cod_estado>" + rsQuery.getLong("COD_ESTADO") +
                                                 "</cod_estado>");
                        strXmlAux =
                                strXmlAux.concat("<fec_ini_inge>" + strFecIniInge +
                                                 "</fec_ini_inge>");
                        strXmlAux =
                                strXmlAux.concat("<fec_fin_inge>" + strFecFinInge +
                                                 "</fec_fin_inge>");
                        strXmlAux =
                                strXmlAux.concat("<comentario>" + DOMHelper.escapeControlChars(CenOpeInterfWebServiceHelper.escapeXml(rsQuery.getString("COMENTARIO"))) +
                                                 "</comentario>");
                        strXmlAux =
                                strXmlAux.concat("<cod_dege>" + strCodDege + "</cod_dege>");
                        strXmlAux = strXmlAux.concat("<tramo>");
                        strXmlAux =
                                strXmlAux.concat("<cod_tramo>" + lNumOrden + "</cod_tramo>");
                        strXmlAux =
                                strXmlAux.concat("<fec_ini_tramo>" + strFecIniTramo +
                                                 "</fec_ini_tramo>");
                        strXmlAux =
                                strXmlAux.concat("<fec_fin_tramo>" + strFecFinTramo +
                                                 "</fec_fin_tramo>");
                        strXmlAux =
                                strXmlAux.concat("<pot_disp>" + dValor + "</pot_disp>");

                        strXmlAux =
                                strXmlAux.concat("<unidad_potencia>" + CenOpeShared.getUnidadPotencia() + "</unidad_potencia>");

                        strXmlAux = strXmlAux.concat("<indisp>");
                        //Comprobamos si hay indisponibilidades asociadas.Si no es nula
                        //tenemos que meter la lista de indisposnibilidades en el xml
                        if (listIndisp != null && !listIndisp.isEmpty()) {
                            for (int i = 0; i < listIndisp.size(); i++) {
                                strXmlAux =
                                        strXmlAux.concat("<cod_indisp>" + listIndisp.get(i).toString() +
                                                         "</cod_indisp>");
                            }
                        } else {
                            strXmlAux =
                                    strXmlAux.concat("<cod_indisp>" + "</cod_indisp>");
                        }
                        strXmlAux = strXmlAux.concat("</indisp>");
                        strXmlAux = strXmlAux.concat("</tramo>");

                    }
                } else {
                    //Entonces no se insertan más y se devuelve el error.
                    strXmlAux =
                            CenOpeInterfWebServiceHelper.creaErrores(strXmlAux, "</inge>");
                    bSuperaMaxRows = true;
                }
            }
            //Si no ha existido ningún Ingeniero, se lanza la Excepción
            if (!bExisteInge && (strXmlAux == null || strXmlAux.equals(""))) {
                // A block with no rows fails the whole request only when no earlier block
                // produced inges.
                throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("NoExistenInges"),
                                                ERROR_BUSSINES_CODE);
            }
        }catch (GcqsQuerySystemException e) {
            // The database error text is dropped, and the caller only receives the general server
            // message under code -100.
            throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString(ERROR_GENERAL_SERVER_OCEN),
                                            ERROR_BUSSINES_CODE);
        } catch (SQLException e) {
            throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString(ERROR_GENERAL_SERVER_OCEN),
                                            ERROR_BUSSINES_CODE);
        } finally {
            // The result set is closed before the statements. An exception thrown here replaces
            // any exception already propagating from the try block.
            if (rsQuery != null) {
                try {
                    rsQuery.close();
                } catch (SQLException e) {
                    throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString(ERROR_GENERAL_SERVER_OCEN),
                                                    ERROR_BUSSINES_CODE);
                }
            }
            if (querySystem != null) {
                try {
                    querySystem.closeStatements();
                } catch (SQLException e) {
                    throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString(ERROR_GENERAL_SERVER_OCEN),
                                                    ERROR_BUSSINES_CODE);
                }
            }
        }
        return strXmlAux;
    }


    /**
     * Ejecuta una query que devuelve una lista de las indisponibilidades
     * asociadas al tramo
     * @param lIdTramo-ID del tramo
     * @param header-Cabecera con informacion adicional
     * @return List-Lista con todas las indisponibilidades asociadas al tramo
     * @throws SQLException
     * @throws GcqsQuerySystemException
     */
    private static List getIndisponibilidades(long lIdTramo,
                                       CenRqHeaderData header) throws SQLException,
                                                                                                               GcqsQuerySystemException {
        // This runs one query per tramo. It returns the COD_INDISP values in result order, or an
        // empty list when there are none.
        List listIndisp = new ArrayList();
        GcqsQuerySystem querySystem = null;
        List vecArguments = new Vector(1);
        List vecArgs = new Vector();
        ResultSet rsQuery = null;

        try {
            vecArguments.add(String.valueOf(lIdTramo));
            vecArgs.add(vecArguments);
            querySystem =
                    new GcqsQuerySystem(NAME_METHOD_INDISP, (Vector)vecArgs, header.getUser().getId(),
                                        header.getUser().getName(), header.getProfile().getId(),
                                        header.getLanguage().getLanguageCode(),
                                        header.getCountry().getCountryCode());
            //Se setea el acceso a la BBDD
            querySystem.setConnection(header.getConn());

            //Ejecuta la query que hasta este punto no se había ejecutado
            querySystem.execute();
            rsQuery = querySystem.getResultSet(NAME_QUERY_INDISP);

            //Mientras tengamos informacion nos recorremos todos los resultados de la query
            while (rsQuery.next()) {
                //Guardamos codigo para el array de indisponibilidades
                listIndisp.add(rsQuery.getString("COD_INDISP"));
            }
        } finally {
            //Se cierran las sentencias y el resultado para liberar recursos
            if (querySystem != null) {
                // Here statements are closed before the result set. Any SQLException from closing
                // propagates to executeQuery, which turns it into the general server error.
                querySystem.closeStatements();
            }
            if (rsQuery != null) {
                rsQuery.close();
            }
        }
        return listIndisp;
    }

}
