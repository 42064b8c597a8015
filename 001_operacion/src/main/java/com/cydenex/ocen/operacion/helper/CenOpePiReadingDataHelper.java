package com.cydenex.ocen.operacion.helper;

import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureInfoInterChangeData;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureInterfReturnData;
import com.cydenex.ocen.bdi.comun.domain.CenBdiLogMonitor;
import com.cydenex.ocen.bdi.comun.helper.CenBdiDateFunctionsHelper;
import com.cydenex.ocen.bdi.comun.helper.CenBdiInterfaceLaunchHelper;
import com.cydenex.ocen.bdi.persistence.CenbdtInterfListaDatos;
import com.cydenex.ocen.bdi.persistence.CenbdtInterfase;
import com.cydenex.ocen.bdi.persistence.CenbdtInterfaseOplink;
import com.cydenex.ocen.bdi.persistence.CenbdtInterfaseServlet;
import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.String_helper;
import com.cydenex.ocen.util.bundle.CenBdiResourceBundle;

import isf.servlets.BusinessRuleException;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;

/**
 * Clase Helper donde se centraliza el acceso a pi. Se recibe la peticion de
 * datos y se seleccionan, para cada interfaz, los metodos adecuados.
 */

public class CenOpePiReadingDataHelper {

    /**
     * Return label names looked up with obtainPosData. The flag label is read only for the default
     * type.
     */
    private static final String LABEL_FLAG_DEFAULT = "FLAG_ACCURAC";
    private static final String LABEL_RESULT = "VALOR";
    private static final String LABEL_ENTITY_DEFAULT = "COD_MEDIDA";
    private static final String LABEL_ENTITY_EXPRESSION = "INDICE";
    private static final String LABEL_DATE = "FECHA";
    /**
     * Initial capacity only. Lists and maps grow beyond it.
     */
    private static final int _INITIAL_SIZE = 10;
    /**
     * Error code carried by every business exception this class raises itself.
     */
    private static final int ERROR_BUSSINES_CODE = -100;
    // Tipo de dato de una interfaz EC
    private static final int _DEFAULT_BDM_TYPE = 0;
    /**
     * Set when an input label equals EXPRESION.
     */
    private static final int _EXPRESSION_FILTER_TYPE = 1;
    // Tipo de dato de una interfaz BD
    private static final int _WEBSERVICE_TYPE = 2;
    // IDENTIFICADORES EXTRAS PARA EL TIPO FILTRO DE EXPRESIONES
    private static final String LABEL_EXPR_FILTER = "EXPRESION";
    private static final String LABEL_RESULT_EXPR_FILTER = "VALOR";
    private static final String LABEL_ENTITY_EXPR_FILTER = "INDICE";
    private static final String LABEL_INI_DATE_EXPR_FILTER = "FECHA_INI";
    private static final String LABEL_END_DATE_EXPR_FILTER = "FECHA_FIN";
    private static final String LABEL_INI_DATE = "FECHA_INICIO";
    private static final String LABEL_END_DATE = "FECHA_FIN";
    private static final String CEN_ERR_INCOHERENT_DATA = "IncoherentDataAt";
    /**
     * Values of getIdClaseInterfase that this class accepts. Any other value is rejected as
     * incoherent data.
     */
    public static final int CLASE_INTERF_SERVLET = 1;
    public static final int CLASE_INTERF_OPENLINK = 3;

    public CenOpePiReadingDataHelper() {
        super();
    } // end CenOpePiReadingDataHelper()

    /**
     * Metodo que agrupa por interfase la lista de peticiones y obtiene los
     * valores de cada interfase
     *
     * @param lstAllRequestPiData
     * @param cenOpeRqData
     */
    public static List obtainValuesFromPi(List lstAllRequestPiData,
                                          CenOpeRqHeaderData cenOpeRqData
    ) throws CenBusinessRuleException {
        // Requests are grouped by interface id. Results are appended in HashMap iteration order,
        // not in the order of the incoming requests.
        HashMap hDataInterface = new HashMap(_INITIAL_SIZE);
        CenOpePiReadingRequestData request = null;
        Long loIdInterface = null;
        List lstInterface = null;
        List lstReturnData = new ArrayList(_INITIAL_SIZE);
        Iterator itInterface = null;

        // PASO 1: AGRUPAR LAS PETICIONES POR INTERFACE
        for (int i = 0; i < lstAllRequestPiData.size(); i++) {
            request = (CenOpePiReadingRequestData) lstAllRequestPiData.get(i);
            //Comprobamos que sea correcta la petici\u00f3n (interfaz, fecha de inicio y fin)
            if ((request.getIdInterfase() != null) &&
                    (request.getStartDate().compareTo(request.getEndDate()) < 1)) {
                loIdInterface = request.getIdInterfase();
                if (hDataInterface.containsKey(loIdInterface)) {
                    lstInterface = (ArrayList) hDataInterface.get(loIdInterface);
                } else {
                    lstInterface = new ArrayList(_INITIAL_SIZE);
                }
                lstInterface.add(request);
                hDataInterface.put(loIdInterface, lstInterface);
            }
            //La petici\u00f3n es incorrecta
            else {
                Log.getInstance().trace("La petici\u00f3n " + request.getTag() + " es incorrecta: ");
                Log.getInstance().trace("Interfaz = " + request.getIdInterfase());
                Log.getInstance().trace("Fecha de inicio = " + request.getStartDate());
                Log.getInstance().trace("Fecha de fin = " + request.getEndDate());
            }
        }

        // PASO 2: REALIZAR LA LLAMADA A LA INTERFAZ POR INTERFAZ
        itInterface = hDataInterface.keySet().iterator();
        while (itInterface.hasNext()) {
            loIdInterface = (Long) itInterface.next();
            // Any business exception raised for one interface aborts the whole call, and values
            // already gathered for other interfaces are discarded.
            lstReturnData.addAll(obtainValuesByInterfase((List) hDataInterface.get(loIdInterface), loIdInterface, cenOpeRqData));
            Log.getInstance().trace("TRAS LLAMAR AL METODO obtainValuesByInterfase");
        }

        return lstReturnData;
    }

    /**
     * Metodo interno de la clase que obtiene los valores de las peticiones de
     * una misma interfaz
     *
     * @param lstRequestPiData
     * @param loIdInterface
     * @param cenOpeRqData
     */
    private static List obtainValuesByInterfase(
        List lstRequestPiData,
        Long loIdInterface,
        CenOpeRqHeaderData cenOpeRqData
    ) throws CenBusinessRuleException {
        List lstReturn = new ArrayList();
        List lstNameArgumentsReturn = new ArrayList();
        List lstPiReturnValues = new ArrayList();
        List lstAuxPiValues = new ArrayList();
        CenbdtInterfase objInterface = null;
        CenOpePiReadingResultData cenData = null;
        List alReturn = new ArrayList();
        int nCont = 0;
        int nTypeInterface = _DEFAULT_BDM_TYPE;

        try {
            if (loIdInterface != null) {

                // The interface row is read once here. Labels and type are read again from the
                // database for every block sent.
                objInterface = CenbdtInterfase.read(cenOpeRqData.getConn(), loIdInterface.longValue());
                if (objInterface == null) {
                    CenBdiLogMonitor.paramError(
                        "La interfaz para la obtenci\u00f3n de valores no est\u00e1 bien configurada ");
                } // end if

                nTypeInterface = obtainTypeInterface(objInterface.getIdInterfase(), cenOpeRqData.getConn(), cenOpeRqData.getErrBundle());

                // PASO 1: RECORRO LAS PETICIONES
                for (int i = 0; i <= lstRequestPiData.size(); i++) {

                    if (i == lstRequestPiData.size()) {

                        //Llamada con las peticiones pendientes
                        lstPiReturnValues.addAll(callPI(objInterface, lstNameArgumentsReturn, lstAuxPiValues, cenOpeRqData));

                    } else {

                        // Requests flagged as null power are never sent to PI and do not count
                        // towards the block size. For a web service interface each one becomes a
                        // result carrying only the entity and the start date. For other interface
                        // types they produce nothing.
                        if (((CenOpePiReadingRequestData) lstRequestPiData.get(i)).getIsNullPowerProduciblePI() == false) {
                            //						PASO 2 _ ACUMULO LA PETICION EN EL BLOQUE
                            if (nCont < CenOpeShared.getProcessCallOpenlinkMaxValues()) {
                                lstAuxPiValues.add(lstRequestPiData.get(i));
                                nCont++;
                            }

                            else if (nCont == CenOpeShared.getProcessCallOpenlinkMaxValues()) {
                                //							PASO 3 _ LLAMADA A PI CON EL BLOQUE COMPLETO

                                lstPiReturnValues.addAll(callPI(objInterface, lstNameArgumentsReturn, lstAuxPiValues, cenOpeRqData));
                                lstAuxPiValues = new ArrayList();
                                // La peticion actual inicia el siguiente bloque
                                lstAuxPiValues.add(lstRequestPiData.get(i));
                                nCont = 1;
                            }
                        } else if (nTypeInterface == _WEBSERVICE_TYPE) {
                            // VALOR NULO. SE GENERA UN OBJETO DE RETORNO VACIO.
                            cenData = new CenOpePiReadingResultData();
                            cenData.setIdEntitiy(((CenOpePiReadingRequestData) lstRequestPiData.get(i)).getIdEntitiy());
                            cenData.setMeasurementDate((
                                ((CenOpePiReadingRequestData) lstRequestPiData.get(i)).getStartDate()));
                            alReturn.add(cenData);
                        } // end if

                    } // end if
                } // end for

                //PASO 4 _ LISTA VALORES
                if (nTypeInterface == _WEBSERVICE_TYPE) {
                    // WebService
                    lstReturn.addAll(splitValuesMeasurements(objInterface, lstPiReturnValues));
                } else {
                    // BDM y Filtro de Expresion
                    lstReturn.addAll(splitValuesMeasurements(objInterface, lstPiReturnValues,
                                                             lstNameArgumentsReturn, nTypeInterface, cenOpeRqData));
                } // end if
                // The placeholder results for null power requests always come after all values
                // obtained from PI.
                lstReturn.addAll(alReturn);

            } // end if
        } catch (SQLException e) {
            // Database errors are turned into business exceptions using the caller's message
            // bundle.
            throw CenOpeTreatExceptions.getBusinessRuleException(e, cenOpeRqData.getErrBundle());
        }

        return lstReturn;
    } // end obtainValuesByInterfase(List, Long, CenOpeRqHeaderData)

    /**
     * Llama a la interfaz de PI con las peticiones pasadas
     *
     * @param lstNameArgumentsReturn
     * @param lstRequestPiData
     */
    private static List callPI(CenbdtInterfase objInterface, List lstNameArgumentsReturn, List lstRequestPiData,
                               CenOpeRqHeaderData cenOpeRqData) throws CenBusinessRuleException {
        List lResultAnalyzer = null;
        List lRegenerate = null;
        ArrayList lstArguments = null;
        ArrayList lstNameArguments = new ArrayList(_INITIAL_SIZE);
        CenRqHeaderData rqHeader = null;
        ArrayList lResulValues = null;
        int nTypeInterface = _DEFAULT_BDM_TYPE;

        try {
            // PASO 1 _ INICIALIZACION DE PARAMETROS
            rqHeader = new CenRqHeaderData(cenOpeRqData.getConn(), cenOpeRqData.getUser(),
                                           cenOpeRqData.getProfile(), cenOpeRqData.getLanguage(),
                                           cenOpeRqData.getCountry());

            // PASO 2 _ GENERO EL VECTOR DE NOMBRE DE ARGUMENTOS
            nTypeInterface = generateListNameArgument(objInterface.getIdInterfase(), rqHeader.getConn(), rqHeader.getErrBundle(),
                                                      true, lstNameArguments, lstRequestPiData.size());
            // SI HAY ALGUN PROBLEMA EN LA RECUPERACION DE LAS ETIQUETAS
            // NO SE REALIZA LLAMADA PI
            lstNameArgumentsReturn.clear();
            generateListNameArgument(objInterface.getIdInterfase(), rqHeader.getConn(), rqHeader.getErrBundle(),
                                     false, lstNameArgumentsReturn, lstRequestPiData.size());

            // PI is called only when both the input and the output label sets are configured. When
            // the block is empty, nothing is replicated, so this also skips the call.
            if ( (lstNameArguments != null) && (!lstNameArguments.isEmpty()) &&
                (lstNameArgumentsReturn != null) && (!lstNameArgumentsReturn.isEmpty()))
            {

                // PASO 3_ INICIALIZACION DE VECTOR VALORES DE ARGUMENTOS DE ENTRADA
                if ( (nTypeInterface == _DEFAULT_BDM_TYPE) ||
                    (nTypeInterface == _WEBSERVICE_TYPE)) {
                    lstArguments =
                        generateListValuesArgumentDefault(lstRequestPiData, lstNameArguments, objInterface,
                                                          cenOpeRqData);
                } else if (nTypeInterface == _EXPRESSION_FILTER_TYPE) {
                    lstArguments =
                        generateListValuesArgExprFilter(lstRequestPiData, lstNameArguments, objInterface);
                } // end if

                // LLAMO A LA CLASE HELPER QUE ME CONECTA CON PI
                if ( (lstArguments != null) && (!lstArguments.isEmpty())) {
                    Log.getInstance().trace(
                        "Se accede a pi con los siguientes valores: " + lstArguments.toString());
                    lResultAnalyzer = CenBdiInterfaceLaunchHelper.launchInterface(rqHeader, objInterface.getIdInterfase(), lstArguments,
                                                                                  lstNameArguments);
                    if ( (lResultAnalyzer != null) && (!lResultAnalyzer.isEmpty())) {
                        // This code treats element 4 of the launch result as an error text and
                        // element 0 as the list of values. Any non-empty error text aborts the
                        // whole reading with code -100.
                        if ( (lResultAnalyzer.get(4) != null) && (!"".equals(lResultAnalyzer.get(4)))) {
                            String strKEY = "ErrorCallingPiSystem";
                            String strMESSAGE =
                                String_helper.format(cenOpeRqData.getErrBundle().getString(strKEY),
                                                     lResultAnalyzer.get(4).toString());
                            throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, strMESSAGE, strMESSAGE);
                        }

                        lResulValues = (ArrayList) lResultAnalyzer.get(0);
                        if (nTypeInterface == _WEBSERVICE_TYPE) {
                            lRegenerate = regenerateListResult(lResulValues);
                        } else {
                            lRegenerate = regenerateListResult(lResulValues,
                                                               lstNameArgumentsReturn,
                                                               lstRequestPiData.size());
                        }

                        if ( (lRegenerate != null) && (!lRegenerate.isEmpty())) {
                            Log.getInstance().trace("Se han recuperado de pi " +
                                                    lRegenerate.size() +
                                                    " resultados.");
                        } else {
                            Log.getInstance().trace("NO se han recuperado de pi resultados.");
                        } // end if
                    } else {
                        Log.getInstance().trace("No se ha obtenido informaci\u00f3n de Pi con los siguientes valores: " +
                                                lstArguments.toString());
                    } // end if
                } else {
                    // ALGUN PROBLEMA A LA HORA DE RECUPERAR LAS ETIQUETAS DEFINIDAS SOBRE LA INTERFACE
                    Log.getInstance()
                        .trace("La interface tiene mal definidos los nombres de los campos de ida: " +
                               objInterface.getIdInterfase());

                } // end if
            } else {
                // LA INTERFACE NO TIENE ETIQUETAS DE IDA/VUELTA DEFINIDAS
                Log.getInstance().trace("La interface " + objInterface.getIdInterfase() +
                                        " no tiene definidas las etiquetas para los campos de IDA/VUELTA.");
            } // end if

        } catch (BusinessRuleException e) {
            throw CenOpeTreatExceptions.getBusinessRuleException(e);
        } // end try catch

        // Cada elemento de lRegenerate corresponde a uno de los valores
        // devueltos por pi
        if (lRegenerate == null) {
            // callPI never returns null. When no call was made or nothing came back, the result is
            // an empty list.
            lRegenerate = new ArrayList(_INITIAL_SIZE);
        } // end if

        return lRegenerate;

    } // end callPI(CenbdtInterfase, List, List, CenOpeRqHeaderData)

    /**
     * Metodo para adaptar el contenido del resultado del metodo invocado por el
     * WEB SERVICE.
     *
     * @param lResulValues
     * @param lstNameArgumentsReturn
     * @param nNumRequest
     */
    private static List regenerateListResult(List lResulValues, List lstNameArgumentsReturn, int nNumRequest) {
        // Inicializa datos
        List lList = new ArrayList();
        // Every request contributes one copy of the return labels, so this is the number of values
        // per request. For example, labels FECHA, VALOR, COD_MEDIDA for 2 requests give 6 names
        // and a chunk size of 3. Six values then become [[v0,v1,v2],[v3,v4,v5]]. The caller only
        // gets here with at least one request, so the division is never by zero.
        int nSizeData = lstNameArgumentsReturn.size() / nNumRequest;
        List lAux = new ArrayList(nSizeData);
        int cont = 0;

        // Inserta en la lista los resultados "esperados" para la interface
        for (int i = 0; i < (lResulValues.size()); i++) {
            // A chunk is stored only when the next value arrives. The last one is stored after the
            // loop.
            if (cont == nSizeData) {
                lList.add(lAux);
                lAux = new ArrayList(nSizeData);
                cont = 0;
            } // end if
            lAux.add(lResulValues.get(i));
            cont++;
        } // end for
        // The last chunk is always added. With no values at all, the result is one empty chunk,
        // which the split step reports as "no results".
        lList.add(lAux);
        return lList;
    }

    /**
     * Metodo para adaptar el contenido del resultado del metodo invocado por el
     * WEB SERVICE.
     *
     * @param lResulValues
     */
    private static List regenerateListResult(List lResulValues) {
        // Inicializa datos
        List lList = new ArrayList();

        // Each element is passed on as it is. The web service split step expects every element to
        // be a CenBdiMeasureInterfReturnData.
        for (int i = 0; i < lResulValues.size(); i++) {
            lList.add(lResulValues.get(i));
        }

        return lList;
    }

    /**
     * Metodo para generar el nombre de los argumentos a partir del identificador
     * de la interface seleccionada
     *
     * @param idInterface Identificador de la cabecera de la interface
     * @param booInput    Indica si tiene que recuperar el vector de entrada o el de salida
     * @return Tipo de la interface
     */
    private static int generateListNameArgument(long idInterface, Connection conn, ResourceBundle oBundle,
                                                boolean booInput, List lstNameArguments, int nSizeArgs) throws
        CenBusinessRuleException {
        CenbdtInterfase rowInterface;
        CenbdtInterfaseOplink rowOpenlinkInterface = null;
        CenbdtInterfaseServlet rowServletInterface = null;

        CenbdtInterfListaDatos objDato = null;

        List vData = null;
        long idCampo = 0;
        int nType = _DEFAULT_BDM_TYPE;

        try {
            rowInterface = CenbdtInterfase.read(conn, idInterface);
            // Only class 1 (servlet) and class 3 (Openlink) are accepted. Any other class id is
            // logged as a data error and rejected.
            switch ( (int) rowInterface.getIdClaseInterfase()) {
                    // Tipo SERVLET
                case CLASE_INTERF_SERVLET:
                    rowServletInterface = CenbdtInterfaseServlet.read(conn, idInterface);
                    if (booInput) {
                        idCampo = rowServletInterface.getCamposIda();
                    } //end if
                    else {
                        idCampo = rowServletInterface.getCamposVuelta();
                    } //end else
                    // This can still be overridden to expression filter below if one of the labels
                    // is EXPRESION.
                    nType = _WEBSERVICE_TYPE;
                    break;
                    //Tipo Openlink
                case CLASE_INTERF_OPENLINK:
                    rowOpenlinkInterface = CenbdtInterfaseOplink.read(conn, idInterface);
                    if (booInput) {
                        idCampo = rowOpenlinkInterface.getCamposIda();
                    } //end if
                    else {
                        idCampo = rowOpenlinkInterface.getCamposVuelta();
                    } //end else
                    break;
                default:
                    // oBundle must be a CenBdiResourceBundle for the message to be built.
                    // Otherwise the cast throws a ClassCastException instead of the business
                    // exception.
                    Object[] errores =
                       {
                       new Long(1), "CENBDT_INTERFASE"};
                    CenBdiLogMonitor.dataError("El Id de Tipo de Interfase [" +
                                               rowInterface.getIdClaseInterfase() +
                                               "] no es v\u00e1lido. " +
                                               "Interfaz:[" + idInterface + "]", true);
                    throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, CEN_ERR_INCOHERENT_DATA,
                                                       ( (CenBdiResourceBundle) oBundle).getString(
                        CEN_ERR_INCOHERENT_DATA, errores));
            }

            // Recupero los registros de la lista de datos
            vData = CenbdtInterfListaDatos.search(conn, "ID_DATO = " + idCampo, "ORDEN");

            // Compruebo si tengo datos seleccionados
            if (vData != null && !vData.isEmpty()) {
                // The whole label set is repeated once per request. For example, labels TAGNAME,
                // FECHA_INICIO, FECHA_FIN with 2 requests give 6 entries. With nSizeArgs of 0
                // nothing is added.
                for (int k = 0; k < nSizeArgs; k++) {
                    for (int i = 0; i < vData.size(); i++) {
                        objDato = (CenbdtInterfListaDatos) vData.get(i);
                        lstNameArguments.add(objDato.getDato());
                        if (objDato.getDato().equals(LABEL_EXPR_FILTER)) {
                            nType = _EXPRESSION_FILTER_TYPE;
                        } // end if
                    }
                }
            } // end if

            return nType;
        } catch (SQLException e) {
            throw CenOpeTreatExceptions.getBusinessRuleException(e, oBundle);
        }
    } // end generateListNameArgument(long, Connection, ResourceBundle, boolean, List, int)

    /**
     * Metodo que indica el tipo de la interface y con ello que busqueda hay
     * que realizar
     *
     * @param idInterface
     * @param conn
     * @param oBundle
     */
    private static int obtainTypeInterface(long idInterface, Connection conn, ResourceBundle oBundle) throws
        CenBusinessRuleException {
        CenbdtInterfase rowInterface;
        CenbdtInterfaseOplink rowOpenlinkInterface = null;
        CenbdtInterfListaDatos objDato = null;

        List vData = null;
        long idCampo = 0;
        int nType = _DEFAULT_BDM_TYPE;

        try {
            rowInterface = CenbdtInterfase.read(conn, idInterface);
            switch ( (int) rowInterface.getIdClaseInterfase()) {
                    // Tipo SERVLET
                case CLASE_INTERF_SERVLET:
                    nType = _WEBSERVICE_TYPE;
                    idCampo = CenbdtInterfaseServlet.read(conn, idInterface).getCamposIda();
                    break;
                    //Tipo Openlink
                case CLASE_INTERF_OPENLINK:
                    rowOpenlinkInterface = CenbdtInterfaseOplink.read(conn, idInterface);
                    idCampo = rowOpenlinkInterface.getCamposIda();
                    break;
                default:
                    Object[] errores =
                       {
                       new Long(1), "CENBDT_INTERFASE"};
                    CenBdiLogMonitor.dataError("El Id de Tipo de Interfase [" +
                                               rowInterface.getIdClaseInterfase() +
                                               "] no es v\u00e1lido. " +
                                               "Interfaz:[" + idInterface + "]", true);
                    throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, CEN_ERR_INCOHERENT_DATA,
                                                       ( (CenBdiResourceBundle) oBundle).getString(
                        CEN_ERR_INCOHERENT_DATA, errores));
            } // end switch
            // Recupero los registros de la lista de datos
            vData = CenbdtInterfListaDatos.search(conn, "ID_DATO = " + idCampo, "ORDEN");
            // Compruebo si tengo datos seleccionados
            if (vData != null && !vData.isEmpty()) {
                for (int i = 0; i < vData.size(); i++) {
                    objDato = (CenbdtInterfListaDatos) vData.get(i);
                    if (objDato.getDato().equals(LABEL_EXPR_FILTER)) {
                        nType = _EXPRESSION_FILTER_TYPE;
                    } // end if
                }
            } // end if
            return nType;
        } catch (SQLException e) {
            throw CenOpeTreatExceptions.getBusinessRuleException(e, oBundle);
        } // end try catch

    } // end obtainTypeInterface(long, Connection, ResourceBundle)

    /**
     * Metodo para generar los argumentos de llamada a una interfaz de tipo
     * FILTRO_EXPRESION
     *
     * @param lstRequestPiData
     * @param lstNameArguments :
     * Lista con los nombres de los campos que se pasan como argumentos
     * de entrada a una interfaz de tipo FILTRO_EXPRESION.
     *
     * Se pueden pasar como argumentos de entrada hasta 4 elementos
     * distintos, caracterizados por ser una cadena de texto fija.
     * Estas cadenas de texto son:
     *
     *   -  'EXPRESION' --> expresion
     *   -  'INDICE' ---> codigo de medida de la entidad
     *   -  'FECHA_INI' --> Fecha de inicio
     *   -  'FECHA_FIN' --> Fecha de fin
     *
     * Si aparece otro nombre de campo se devuelve null.
     */
    private static ArrayList generateListValuesArgExprFilter(List lstRequestPiData, List lstNameArguments,
                                                             CenbdtInterfase objInterfase) {
        ArrayList lstArguments = new ArrayList(lstNameArguments.size());
        String strData = "";
        boolean booSeguir = true;
        CenOpePiReadingRequestData request = null;

        //PASO1: Analizamos todas las peticiones
        for (int j = 0; j < lstRequestPiData.size() && booSeguir; j++) {
            request = (CenOpePiReadingRequestData) lstRequestPiData.get(j);

            // PASO 2: Genero el vector con la informacion de la peticion
            for (int i = 0; i < lstNameArguments.size() / lstRequestPiData.size(); i++) {
                strData = (String) lstNameArguments.get(i);

                if (strData.equals(LABEL_EXPR_FILTER)) {
                    //La tag es la expresion a evaluar
                    lstArguments.add(request.getTag());
                } //end if

                else if (strData.equals(LABEL_ENTITY_EXPR_FILTER)) {
                    //Codigo de la entidad
                    if (request.getIdEntitiy() != null) {
                        lstArguments.add(request.getIdEntitiy().toString());
                    } //end if
                    else {
                        lstArguments.add(request.getKey());
                    } //end else
                } //end if

                else if (strData.equals(LABEL_INI_DATE_EXPR_FILTER)) {
                    //Fecha inicio
                    lstArguments.add(changeDateOffset(request.getStartDate(), objInterfase, true).toString());
                } //end if

                else if (strData.equals(LABEL_END_DATE_EXPR_FILTER)) {
                    //Fecha fin
                    lstArguments.add(changeDateOffset(request.getEndDate(), objInterfase, false).toString());
                } //end if

                else {
                    /** Para una interfaz de este tipo no puede existir otro
                     * nombre de campo de ida diferente a los identificados
                     * en los siguientes valores: EXPRESION, INDICE,
                     * FECHA_INI, FECHA_FIN
                     */
                    Log.getInstance().trace(
                        "La interface tiene un dato de ida erronero: " + strData +
                            " no esta dentro " +
                            "de la lista de los permitidos: " +
                            "[" + "]");
                    // An unknown label makes the whole argument list null, so callPI skips the
                    // call for this block. booSeguir stops processing of further requests.
                    lstArguments = null;
                    booSeguir = false;
                    break;
                } //end else
            } // end for

        } // end for

        return lstArguments;
    } // end generateListValuesArgExprFilter(List, List, CenbdtInterfase)

    /**
     * Genera el vector de argumentos de llamada a PI para los valores "por
     * defecto" de las interfaces Servlet u Openlink.
     *
     * @param lstRequestPiData
     * @param lstNameArguments :
     * Lista con los nombres de los campos que se pasan como argumentos
     * de entrada a la interfaz.
     *
     * Los nombres de campo admitidos son:
     *
     *   - TAGNAME --> tag
     *   - COD_MEDIDA ---> codigo de medida de la entidad
     *   - PERIODICIDAD --> periodicidad
     *   - FECHA_INICIO --> Fecha de inicio
     *   - FECHA_FIN --> Fecha de fin
     *   - NUM_PERIODS --> numero de periodos
     *   - REQUEST_STRUCT --> lista de peticiones estructuradas
     *   - HEADER_DATA --> cabecera de la peticion
     *
     * Si aparece otro nombre de campo se devuelve null.
     */
    private static ArrayList generateListValuesArgumentDefault(List lstRequestPiData, List lstNameArguments,
                                                               CenbdtInterfase objInterfase,
                                                               CenRqHeaderData rqHeader) {
        ArrayList lstArguments = new ArrayList(lstNameArguments.size());
        String strData = "";
        boolean booSeguir = true;
        CenOpePiReadingRequestData request = null;
        List lstTempRequests = new ArrayList();
        CenBdiMeasureInfoInterChangeData stTempRequest = null;

        //PASO1: Analizamos todas las peticiones
        for (int j = 0; j < lstRequestPiData.size() && booSeguir; j++) {
            request = (CenOpePiReadingRequestData) lstRequestPiData.get(j);

            // PASO 2: Genero el vector con la informacion de la peticion
            for (int i = 0; i < lstNameArguments.size() / lstRequestPiData.size(); i++) {
                strData = (String) lstNameArguments.get(i);
                if (strData.equals("TAGNAME")) {
                    //La tag es la expresion a evaluar
                    lstArguments.add(request.getTag());
                }
                else if (strData.equals("COD_MEDIDA")) {
                    //Codigo de la entidad
                    if (request.getIdEntitiy() != null) {
                        lstArguments.add(request.getIdEntitiy().toString());
                    } //end if
                    else {
                        lstArguments.add(request.getKey());
                    } //end else
                } //end if

                else if (strData.equals("PERIODICIDAD")) {
                    //PERIODICIDAD fija a 1
                	lstArguments.add("1");
                }
                else if (strData.equals("FECHA_INICIO")) {
                    //Fecha inicio
                    lstArguments.add(changeDateOffset(request.getStartDate(), objInterfase, true).toString());
                } //end if

                else if (strData.equals(LABEL_END_DATE)) {
                    //Fecha fin
                    lstArguments.add(changeDateOffset(request.getEndDate(), objInterfase, false).toString());
                }
                else if (strData.equals("NUM_PERIODS")) {
                    //NUM_PERIODS si es nulo lo mando a 1
                    if (request.getNumPeriods() != null) {
                        lstArguments.add(request.getNumPeriods().toString());
                    } else {
                        lstArguments.add("1");
                    }
                }

                else if(strData.equals("REQUEST_STRUCT")){
                	// Both dates of the structure carry the same backward shift as the plain date
                	// arguments.
                	stTempRequest = new CenBdiMeasureInfoInterChangeData();
                	stTempRequest.setInterfaceCode(String.valueOf(objInterfase.getIdInterfase()));
                	stTempRequest.setTagCode(request.getTag());
                	stTempRequest.setIniDate(changeDateOffset(request.getStartDate(), objInterfase, true));
                	stTempRequest.setEndDate(changeDateOffset(request.getEndDate(), objInterfase, false));
                	if (request.getNumPeriods() != null)
                		stTempRequest.setNumPeriod(request.getNumPeriods().longValue());
                	else
                		stTempRequest.setNumPeriod(1L);
                	stTempRequest.setInterfacePeriod(objInterfase.getPeriodRecup()+"");
                	stTempRequest.setMeasurePeriod(objInterfase.getPeriodRecup());

                	stTempRequest.setMeasureCode(request.getIdEntitiy());
                	lstTempRequests.add(stTempRequest);
                	// The same list object is appended for every request. After the loop every
                	// REQUEST_STRUCT slot refers to one list holding a structure for each request.
                	lstArguments.add(lstTempRequests);
            	} else if(strData.equals("HEADER_DATA")) {
            		// The header object itself is passed, not text. Here it is the caller's
            		// request header, not the one rebuilt inside callPI.
            		lstArguments.add(rqHeader);
            	} else {
                    /** Para una interfaz de este tipo no puede existir otro
                     * nombre de campo de ida diferente a los admitidos
                     */
                    Log.getInstance().trace(
                        "La interface tiene un dato de ida erronero: " + strData +
                            " no esta dentro " +
                            "de la lista de los permitidos: " +
                            "[TAGNAME, COD_MEDIDA, PERIODICIDAD, FECHA_INICIO, FECHA_ FIN,NUM_PERIODS]");
                    // An unknown label makes the list null, and callPI then makes no call for this
                    // block.
                    lstArguments = null;
                    booSeguir = false;
                    break;
                } //end else
            } // end for

        } // end for

        return lstArguments;
    } // end generateListValuesArgumentDefault(List, List, CenbdtInterfase, CenRqHeaderData)

    /**
     * Metodo que separa las lista de valores pasada y genera un objeto por cada
     * una de los valores que se encuentra dentro. __ A las fechas se les
     * aplica el desplazamiento inverso de la interfaz.
     *
     * @param vResultWS
     */
    private static List splitValuesMeasurements(CenbdtInterfase objInterface,
    	                                        List vResultWS) throws CenBusinessRuleException {
    	List alReturn = new ArrayList();
        CenOpePiReadingResultData cenData = null;
        CenBdiMeasureInterfReturnData bdiReturnData = null;
        Log.getInstance().trace("Resultados obtenidos de pi = " + vResultWS.size());
        for(int i = 0; i < vResultWS.size();i++) {
            cenData = new CenOpePiReadingResultData();
            bdiReturnData = (CenBdiMeasureInterfReturnData)vResultWS.get(i);
	        
        	// A result with no date is still kept, just without a measurement date. Returned dates
        	// are shifted forward by the end offsets of the interface.
        	if(bdiReturnData.getMeasureDate() == null) {
	        	Log.getInstance().trace("Fecha nula del resultado recibido...");
	        } else {
	        	cenData.setMeasurementDate(changeDateOffsetForward(bdiReturnData.getMeasureDate(), objInterface));
	        } //end else
	        if(bdiReturnData.getMeasureCodeIsNull()) {
	        	Log.getInstance().trace("Entidad nula del resultado recibido...");
	        } //end if
	        else {
	        	cenData.setIdEntitiy(bdiReturnData.getMeasureCode());
	        } // end else
	        if(bdiReturnData.getMeasureValueIsNull()) {
	        	Log.getInstance().trace("Valor nulo del resultado recibido...");
	        } //end if
	        else {
	        	cenData.setValue(bdiReturnData.getMeasureValue());
	        } // end else
	        if(bdiReturnData.getAccuracyFlagIsNull()) {
	        	Log.getInstance().trace("Flag  nulo del resultado recibido...");
	        } //end if
	        else {
	        	cenData.setFlag(new Long(bdiReturnData.getAccuracyFlag()));
	        } // end else
	        // Only results with both a value and an entity are returned. Missing date or flag does
	        // not drop a result.
	        if(cenData.getValue() != null && cenData.getIdEntitiy() != null) {
	        	alReturn.add(cenData);
	        } // end if
        }
        return alReturn;
    }
    
    /**
     * Metodo que separa las lista de valores pasada y genera un objeto por cada
     * una de los valores que se encuentra dentro. __ A las fechas se les
     * aplica el desplazamiento inverso de la interfaz.
     *
     * @param vResultPI
     */
    private static List splitValuesMeasurements(CenbdtInterfase objInterface,
                                                List vResultPI,
                                                List lstNameArgumentsReturn,
                                                int nTypeInterface,
                                                CenOpeRqHeaderData cenOpeRqData) throws CenBusinessRuleException {
        String sAux = null;
        List alReturn = new ArrayList();
        CenOpePiReadingResultData cenData = null;
        DecimalFormat numFormat = new DecimalFormat();
        DecimalFormatSymbols formatSymbol = new DecimalFormatSymbols();
        List lResultAnalyzer = null;
        int posDate = -1;
        int posResult = -1;
        int posEntity = -1;
        int posFlag = -1;

        // sacar la posicion de datos en el Vector
        if (nTypeInterface == _DEFAULT_BDM_TYPE) {
            posDate =
                obtainPosData(LABEL_DATE,
                              lstNameArgumentsReturn);
            posResult =
                obtainPosData(LABEL_RESULT, lstNameArgumentsReturn);
            posEntity =
                obtainPosData(LABEL_ENTITY_DEFAULT,
                              lstNameArgumentsReturn);
            posFlag =
                obtainPosData(LABEL_FLAG_DEFAULT, lstNameArgumentsReturn);
        } else {
            posDate =
                obtainPosData(LABEL_DATE,
                              lstNameArgumentsReturn);
            posResult =
                obtainPosData(LABEL_RESULT, lstNameArgumentsReturn);
            posEntity =
                obtainPosData(LABEL_ENTITY_EXPRESSION,
                              lstNameArgumentsReturn);
        } // end if

        // Obtener los valores
        try {
            for (int i = 0; i < vResultPI.size(); i++) {
                // Obtencion del resultado por peticion
                lResultAnalyzer = (List) vResultPI.get(i);
                if (!lResultAnalyzer.isEmpty()) {
                    cenData = new CenOpePiReadingResultData();

                    //Fecha
                    if (posDate > -1) {
                        sAux = (String) lResultAnalyzer.get(posDate);
                    } else {
                        sAux = null;
                    }
                    // A date that does not match the interface format makes convertStringToDate
                    // return null. That null is then passed on to the forward shift.
                    if ( (sAux == null) || (sAux.equals(""))) {
                        Log.getInstance().trace(
                            "Fecha nula del resultado recibido...");
                    } else {
                        //Debo mover cuando vienen por  medio de changeDateOffsetForward()
                        cenData.setMeasurementDate(changeDateOffsetForward(convertStringToDate(sAux,
                            objInterface.getFormatoFecha()), 
                            objInterface)
                        ); // end cenData.setMeasurementDate()
                    }

                    //Entidad. Primero lo paso a Long. Empleo de la
                    // clave si el paso de la entidad no funciona
                    if (posEntity > -1) {
                        sAux = (String) lResultAnalyzer.get(posEntity);
                    } else {
                        sAux = null;
                    }
                    if ( (sAux == null) || (sAux.equals(""))) {
                        Log.getInstance().trace(
                            "Entidad nula del resultado recibido...");
                    } else {
                        // An entity that is not a number is kept as a key. Such a result has no
                        // entity id, so the check at the end of the loop drops it.
                        try {
                            cenData.setIdEntitiy(new Long(
                                Long.parseLong(sAux)));
                        } // end try
                        catch (NumberFormatException e) {
                            cenData.setKey(sAux);
                        } // end try catch
                    }

                    //Valor
                    if (posResult > -1) {
                        sAux = (String) lResultAnalyzer.get(posResult);
                    } else {
                        sAux = null;
                    }
                    if ( (sAux == null) || (sAux.equals(""))) {
                        Log.getInstance().trace(
                            "Valor nulo del resultado recibido...");
                    } else {
                        // The value is parsed only when the interface defines a decimal separator.
                        // Without one the value stays null and the result is dropped.
                        // DecimalFormat.parse reads only the leading number, and it uses the
                        // default locale for everything except the decimal separator.
                        if (objInterface.getSeparadorDecimales().length() >
                            0) {
                            formatSymbol.setDecimalSeparator(objInterface.getSeparadorDecimales().
                                                             charAt(0));
                            numFormat.setDecimalFormatSymbols(formatSymbol);
                            cenData.setValue(
                                new Double(numFormat.parse(sAux).
                                           doubleValue()));
                        }
                    }

                    //Flag
                    if (posFlag > -1) {
                        sAux = (String) lResultAnalyzer.get(posFlag);
                    } else {
                        sAux = null;
                    }
                    if ( (sAux == null) || (sAux.equals(""))) {
                        Log.getInstance().trace(
                            "Flag  nulo del resultado recibido...");
                    } else {
                        cenData.setFlag(new Long(sAux));
                    }

                    //Compruebo si ha informado correctamente los atributos del objeto
                    if (cenData.getValue() != null &&
                        cenData.getIdEntitiy() != null) {
                        alReturn.add(cenData);
                    } // end if

                } else {
                    Log.getInstance().trace(
                        "No se han obtenido resultados para la petici\u00f3n");
                } // end if
            } // end for
            return alReturn;
        } // end try
        catch (ParseException e) {
            // One unparsable value aborts the whole split, and results already built for earlier
            // rows are lost.
            throw CenOpeTreatExceptions.getBusinessRuleException(
                e, cenOpeRqData.getErrBundle());
        } // end try catch

    } // end splitValuesMeasurements(CenbdtInterfase, List, List, int, CenOpeRqHeaderData)

    /**
     * Metodo para obtener la posicion en el vector dela etiqueta pasada como
     * parametro
     *
     * @param strLabel
     * @param lstNameArgumentsReturn
     */
    private static int obtainPosData(String strLabel, List lstNameArgumentsReturn) {
        // Returns the index of the first label equal to strLabel. It returns -1 when the label is
        // absent or the list is null or empty, and callers then treat that field as missing.
        int iReturn = -1;
        int cont = 0;
        boolean booFind = false;
        String strData = "";

        if ( (lstNameArgumentsReturn != null) &&
            (!lstNameArgumentsReturn.isEmpty())) {
            while (cont < lstNameArgumentsReturn.size() && !booFind) {
                strData = (String) lstNameArgumentsReturn.get(cont);
                if (strLabel.equals(strData)) {
                    booFind = true;
                    iReturn = cont;
                } //end if
                cont++;
            } // end while
        } // end if

        return iReturn;
    } // end obtainPosData(String, List)

    /**
     * Metodo para traducir un String con una mascara a una Fecha
     *
     * @param strDate
     * @param strMask
     */
    private static Timestamp convertStringToDate(String strDate, String strMask) {
        Timestamp ltsdate = null;

        try {
            // A new formatter is built for every call, using the interface's date mask. The
            // default lenient parsing applies.
            SimpleDateFormat formatter = new SimpleDateFormat(strMask);
            Date dd = formatter.parse(strDate);
            ltsdate = new Timestamp(dd.getTime());
        } catch (ParseException e) {
            // A parse failure is only logged. The caller receives null instead of an exception.
            Log.getInstance().error(
                "Erro al intentar parsear la fecha: " + strDate +
                " con el patr\u00f3n " + strMask);
            ltsdate = null;
        }

        return ltsdate;
    }

    /**
     * Calcula las fechas una vez aplicado el desplazamiento
     *
     * @param ldtDate
     * @param objInterfase
     * @param booIni :
     * si es la fecha Inicio o Fin
     */
    private static Timestamp changeDateOffset(Timestamp ldtDate,
                                              CenbdtInterfase objInterfase,
                                              boolean booIni) {
        Timestamp ldtReturn = null;
        if (booIni) {
            // Every configured offset is negated before the date is moved, and the first amount is
            // always 0. For example, a start day offset of 1 is passed as -1.
            ldtReturn =
                CenBdiDateFunctionsHelper.moveDate(ldtDate, 0,
                                                   - (new Long(objInterfase.
                getOffsetIniMeses())).intValue(),
                                                   - (new Long(objInterfase.
                getOffsetIniDias())).intValue(),
                                                   - (new Long(objInterfase.
                getOffsetIniHoras())).intValue(),
                                                   - (new Long(objInterfase.
                getOffsetIniMins())).intValue(),
                                                   - (new Long(objInterfase.
                getOffsetIniSegs())).intValue());
        } // end if
        else {
            // End dates use the end offsets, negated in the same way as the start offsets.
            ldtReturn =
                CenBdiDateFunctionsHelper.moveDate(ldtDate, 0,
                                                   - (new Long(objInterfase.
                getOffsetFinMeses())).intValue(),
                                                   - (new Long(objInterfase.
                getOffsetFinDias())).intValue(),
                                                   - (new Long(objInterfase.
                getOffsetFinHoras())).intValue(),
                                                   - (new Long(objInterfase.
                getOffsetFinMins())).intValue(),
                                                   - (new Long(objInterfase.
                getOffsetFinSegs())).intValue());

        } // end if

        return ldtReturn;
    } // end changeDateOffset(Timestamp, CenbdtInterfase, boolean)

    /**
     * Calcula las fechas una vez aplicado el inverso a desplazamiento, para
     * insertarlo en la respuesta
     *
     * @param ldtDate
     * @param objInterfase
     */
    private static Timestamp changeDateOffsetForward(Timestamp ldtDate, CenbdtInterfase objInterfase) {
        Timestamp ldtReturn = null;

        // Always uses the end offsets, with their sign kept, for every returned date. An end day
        // offset of 2 is passed as +2, which reverses the -2 applied to end dates on the way out.
        ldtReturn = CenBdiDateFunctionsHelper.moveDate(ldtDate, 0,
            (new Long(objInterfase.getOffsetFinMeses())).intValue(),
            (new Long(objInterfase.getOffsetFinDias())).intValue(),
            (new Long(objInterfase.getOffsetFinHoras())).intValue(),
            (new Long(objInterfase.getOffsetFinMins())).intValue(),
            (new Long(objInterfase.getOffsetFinSegs())).intValue());

        return ldtReturn;
    }

} // fin de la clase CenOpePiReadingDataHelper
