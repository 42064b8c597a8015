package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.comun.domain.CenBdiShared;
import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;
import com.cydenex.ocen.bdi.comun.helper.CenBdiDateFunctionsHelper;
import com.cydenex.ocen.bdi.persistence.CenbdmMedEnum;
import com.cydenex.ocen.bdi.persistence.CenbdmMedidaTag;
import com.cydenex.ocen.bdi.persistence.CenbdmMedidas;
import com.cydenex.ocen.bdi.persistence.CenbdmTag;
import com.cydenex.ocen.bdi.persistence.CenbdmUbicacion;
import com.cydenex.ocen.operacion.helper.CenOpeIndispDeliHelper;
import com.cydenex.ocen.operacion.helper.CenOpeInterfWebServiceHelper;
import com.cydenex.ocen.operacion.helper.CenOpeInterfWebservicePIMedidasHelper;
import com.cydenex.ocen.operacion.helper.CenOpeInterfWebservicePIMedidasSax;
import com.cydenex.ocen.operacion.helper.CenOpeTreatExceptions;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeAlarPiDatos;
import com.cydenex.ocen.operacion.persistence.CenopeAlarPiResult;
import com.cydenex.ocen.operacion.persistence.CenopeComunFormula;
import com.cydenex.ocen.operacion.persistence.CenopeIndispIndisp;
import com.cydenex.ocen.operacion.persistence.CenopeRelaEvAct;
import com.cydenex.ocen.operacion.servlets.CenOpeIntWsPiOpeMedidasResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeIntWsPiOpeMedidasResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenDynamicQueryNoDataFoundException;
import com.cydenex.ocen.util.CenDynamicQueryTimeOutException;
import com.cydenex.ocen.util.CenDynamicQueryTooManyRowsException;
import com.cydenex.ocen.util.CenXMLHelper;
import com.cydenex.ocen.util.DynamicQueryObject;
import com.cydenex.ocen.util.RegOutBD;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidResult;
import isf.util.StringHelper;
import isf.util.log.Log;

import java.io.IOException;
import java.io.StringReader;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.XMLReaderFactory;

public class CenOpeInterfWebservicePIMedidas {
  
  private static final String _INVALID_VALUE = "InvalidValue";
  private static final String _DEF_MED = "XMEDX";
  private static final int _INITIAL_SIZE = 10;
  private static final int ERROR_BUSSINES_CODE = -100;
  
  private static final long _LINE = 1;
  private static final long _SET = 2;
  
  // Claves de diccionario de mensajes de error 
  private static final String ERROR_ALAR_PI = "ErrorSavingPIDatos";

  public static void main(String[] args) throws CenBusinessRuleException {
    PIOpeAlarmas("<?xml version='1.0' encoding='UTF-8'?><CenOpeIntWsPiOpeMedidas><Medidas>" +
                     "<Medida><tag>ANL:00000000</tag><fechahora>19/09/2019 09:59:00</fechahora><valor>DESACTIVAD</valor></Medida>" +
                     "<Medida><tag>TSMA.INH.G2</tag><fechahora>13/03/2018 23:30:00</fechahora><valor>ACTIVADA</valor></Medida>" +
                     "</Medidas></CenOpeIntWsPiOpeMedidas>");
  }

	/**
	 * <code>PIOpeAlarmas</code> is the method which will be called from web services. This method extract header data to use
	 * it, and starts the process to listen PI data.
	 *
	 * @param strXmlData the data received by PI, in XML format.
	 * @return an <code>Array</code> with the result of data. This is the request result in XML format.
	 */
	public static ArrayList PIOpeAlarmas(String strXmlData) throws CenBusinessRuleException { 
    CenOpeRqHeaderData header = null;
    String strXml = "";
    String strXmlBd = "";
    ArrayList aDataOut = new ArrayList();
    Connection conn = null;
    ResourceBundle errorBundle = null;
    CenopeAlarPiResult pResult = null;
    List arrReturn = new ArrayList();
    String strResultado = "OK";
    List vList = null;
    boolean booProcess = false;
  
    try
    {
      CenOpeIntWsPiOpeMedidasResultDOMImpl rs = new CenOpeIntWsPiOpeMedidasResultDOMImpl();
  
      // Errores
      errorBundle = CenOpeInterfWebServiceHelper.getErrorBundleOPE();
      conn = CenOpeInterfWebServiceHelper.getConnection(errorBundle);
      // Rellenamos la cabecera.
      header = CenOpeInterfWebServiceHelper.fillHeaderOPE(conn, errorBundle);
      
      Log.getInstance().info("**** CenOpeInterfWebservicePIMedidas: XML IN**** --> " + strXmlData);
      
      // 01. Comprobaciones necesarias para iniciar el procesamiento para el XML recibido de PI.
      // 1.1 Comprobamos si se necesitan realizar las comprobaciones referidas al XML recibido de PI.
      if (CenOpeShared.getOpeAlarPiActCheckXml()) {
        // 1.2 Comprobamos si la ültima ejecución se ha ejecutado correctamente
        vList = CenopeAlarPiResult.search(conn, "ID_EXECUTION = (SELECT MAX(ID_EXECUTION) FROM CENOPE_ALAR_PI_RESULT)", "");
        // 1.3 Si existe un registro, lo seleccionamos y recogemos los datos. Necesitamos el id_execution para buscar el xml.
        if (!vList.isEmpty()) {
          pResult = (CenopeAlarPiResult)vList.get(0);
          strXmlBd = CenOpeInterfWebservicePIMedidasHelper.getXmlBd(pResult.getIdExecution(), header);
          // 1.4 Si el resultado es null, tenemos una ejecución en proceso o ejecución pasada con resultado null.
          if (pResult.isNullResultado()) {
            // 1.5 Obtenemos la fecha actual y la sumamos a la fecha de inicio de la última ejecución el número de horas de timeout.
            // Servirá para saber si lo superamos.
            Timestamp tsFecActual = new Timestamp(new java.util.Date().getTime());
            Timestamp tsFechaIni = CenBdiDateFunctionsHelper.moveDate(pResult.getFechaInicioTs(), 0, 0, 0, 0, new Long(CenOpeShared.getOpeTimeoutWsPI()).intValue(), 0);
            // 1.6 Comprobamos si el xml recibido en esta ejecución  es igual al que se envió la última vez, el número de nodos guardado es
            // -1 (lo utilizamos para indicar que la ejecución no ha finalizado) y además, la fecha actual es superior a la fecha de inicio
            // de la ejecución más el timeout indicado.
            if (strXmlData.equals(strXmlBd) && (pResult.getNumNodos() == -1) && (tsFecActual.compareTo(tsFechaIni) > 0)) {
              // 1.7 Si se cumplen las condiciones anteriores corresponde con un caso de TIMEOUT. La ejecución anterior superó el tiempo 
              // establecido de timeout para una ejecución. Ponemos el resultado en KO-TIMEOUT.
              Log.getInstance().info("La ejecución con ID_EXECUTION = " + pResult.getIdExecution() + " finaliza con KO-TIMEOUT.");
              pResult.setFechaFinExtended(new java.sql.Date(new java.util.Date().getTime()));
              pResult.setResultado("KO-TIMEOUT");
              pResult.setOptimistLock(pResult.getOptimistLock());
              pResult.update(conn);
              conn.commit();
              // 1.8 establecemos el resultado de la ejecución como KO
              strResultado = "KO";
            }
            else {
              // 1.9 Si no se cumplen las condiciones anteriores (que fueran iguales los xml y fecha actual inferior a la fecha de inicio más timeout)
              // quiere decir que la ejecución sigue en proceso. Devolvemos ko para emitir un reintento (mecanismo de PI).
              // Establecemos el resultado como KO cotrolando la ejecución que queremos lanzar al ir al finnaly.
              strResultado = "KO";
              Log.getInstance().info("La ejecución con ID_EXECUTION = " + pResult.getIdExecution() + " sigue en proceso. Devolvemos KO a PI.");
            }
            booProcess = true;
          }
          else {
            // 1.10 Si entramos aquí quiere decir que la última ejecución finalizó correctamente. Entonces, comprobaremos si el xml de esta ejecución es
            // igual al de la última. Si todo se cumple, devolvemos OK porque para estos datos ya se ejecutó.
            if (strXmlData.equals(strXmlBd) && (pResult.getResultado().equals("OK"))) {
              booProcess = true;
            }
          }
        }
      }
      
      // 02. Ejecución del listado de alarmas de PI para su procesamiento en ORA.
      if (booProcess == false) {
        // 2.1 Crea el objeto para guardar el resultado de la ejecución actual (para datos cargados del XML). De momento lo marcamos con el número de nodos -1
        // para identificar ejecuciones en proceso. Para esta ejecución sólo rellenamos la fecha de inicio.
        pResult = new CenopeAlarPiResult();
        pResult.setFechaInicioTs(new Timestamp(new java.util.Date().getTime()));
        pResult.setNumNodos(-1);
        pResult.newId(conn);
        pResult.insert(conn);
        
        // 2.2 Establecemos el xml que hemos recibido como el último xml procesado desde PI.
        if (CenOpeShared.getOpeAlarPiActCheckXml()) {
          CenOpeInterfWebservicePIMedidasHelper.insertXmlBd(strXmlData, pResult.getIdExecution(), header);
        }
        
        conn.commit();
        
        // 2.3 Procesa los datos seleccionados del XML.
        extractReadResults(arrReturn, header, strXmlData);
        rs = processDoc(arrReturn, header);
      }
      else {
        // 2.4 Si el resultado es OK, rellenamos un objeto vacío.
        if (strResultado.equals("OK")) {
          rs = new CenOpeIntWsPiOpeMedidasResultDOMImpl();
          ICenOpeIntWsPiOpeMedidasResult.Errores errores = new ICenOpeIntWsPiOpeMedidasResult.Errores();
          rs.setErrores(errores);
        }
      }
        
      // 03. Genera el resultado de la ejecución. Puede ser OK o KO. Esto dependerá de si hemos ejecutado o no la comprobación de la última intentada.
      if (strResultado.equals("OK")) {
        strXml = CenXMLHelper.documentToString(rs.getDocument());
      }
      else {
        strXml = "KO";
      }
      
      Log.getInstance().info("**** CenOpeInterfWebservicePIMedidas: XML RESULT**** --> " + strXml);
      
      aDataOut.add(strXml);
     } // Fin try 
    catch(BusinessRuleException e)
    {
      strResultado = "KO";
      throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, e.getErrorDescription(), e.getErrorDescription()); 
    }
    catch (SQLException e) 
    {
      strResultado = "KO";
      throw CenOpeTreatExceptions.getBusinessRuleException(e, header.getErrBundle());
    }
    catch(InvalidResult e)
    {
      throw CenOpeTreatExceptions.getBusinessRuleException(e, header.getErrBundle());
    }
    catch(Exception e)
    {
      strResultado = "KO";
      Log.getInstance().error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
      throw CenOpeTreatExceptions.getBusinessRuleException(e.getMessage());
    }
    finally 
    {
      try
      {
        // No se hace el update ni el commit si el resultado no tiene assignado un valor. Esto pasa en el caso de que tengamos una
        // consulta de una ejecución en proceso o una ejecución pasada con el resultado a null. En estos dos casos el valor del objeto
        // booProcess estará a true.
        if (!booProcess && pResult != null) {
          pResult.setNumNodos(arrReturn.size());
          pResult.setResultado(strResultado);
          pResult.setFechaFinExtended(new java.sql.Date(new java.util.Date().getTime()));
          pResult.setOptimistLock(pResult.getOptimistLock());
          pResult.update(conn);
  
          if (conn != null) {
            conn.commit();
          }
        }
      }
      catch (SQLException e)
      {
        Log.getInstance().error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
      }
      catch (GcgcCorruptedRegisterException e)
      {
        Log.getInstance().error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
      }
      
      if (conn != null) {
        CenOpeInterfWebServiceHelper.liberarConexion (conn);
      }
    }
    
    return aDataOut;
  }
  
  /**
   * <code>extractReadResults</code> is the method which extract data from XML file and
   * import all records into collection.
   *
   * @param lResults the list filled with the measures read from the XML.
   * @param header header data info
   * @param xmlOutParam the XML to parse
   */
  public static void extractReadResults(List lResults, CenOpeRqHeaderData header, String xmlOutParam)
      throws CenBusinessRuleException
  {
    try
    {
      // Obtiene el driver SAX
      XMLReader xr = XMLReaderFactory.createXMLReader();
      // Sin resolución de entidades externas
      xr.setFeature("http://xml.org/sax/features/external-general-entities", false);
      xr.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
  	  	
      // Selecciona datos
      CenOpeInterfWebservicePIMedidasSax parserSaxHandler = new CenOpeInterfWebservicePIMedidasSax(lResults);
  		
      xr.setContentHandler(parserSaxHandler); 
      xr.parse(new InputSource(new StringReader(xmlOutParam)));
    }
    catch (SAXException  e)
    {
      throw CenOpeTreatExceptions.getBusinessRuleException(e.getMessage());
    }
    catch (IOException e)
    {
      throw CenOpeTreatExceptions.getBusinessRuleException(e.getMessage());
    }
  }
  
  /**
   * <code>processDoc</code> is the method which prepare and process data from XML file.
   *
   * @param lAlarmsData 	list with alarms recived 
   * @param header 		    header data info
   * @return 				  the document generated.
   */
  private static CenOpeIntWsPiOpeMedidasResultDOMImpl processDoc(List lAlarmsData, CenOpeRqHeaderData header) 
      throws CenBusinessRuleException 
  {
    ICenOpeIntWsPiOpeMedidasResult.Errores errores = new ICenOpeIntWsPiOpeMedidasResult.Errores();
    
    try
    {
      //Instantiate document
      CenOpeIntWsPiOpeMedidasResultDOMImpl rs = new CenOpeIntWsPiOpeMedidasResultDOMImpl();
      
      Log.getInstance().trace(" BEGIN **** CenOpeInterfWebservicePIMedidas ****");
      Log.getInstance().info("** Numero de medidas recibididas:" + lAlarmsData.size() + " **"); 
      
      CenOpeInterfWebservicePIMedidas.obtainAlarmsToCalculate(lAlarmsData, errores, header);
      
      generateCodes(new Long(0), header);
      
      rs.setErrores(errores);
  
      return rs;
    }
    catch (InvalidResult e)
    {
      throw CenOpeTreatExceptions.getBusinessRuleException(e, header.getErrBundle());
    }
  }
  
  /**
   * <code>obtainAlarmsToCalculate</code> is the method which prepare data 
   * from XML file to evaluate formula.
   * 
   * @param lAlarmsData
   *          list with alarms recived
   * @param errores
   *          list with errors to return
   * @param header
   *          header data info
   * @return null
   */
  private static Map obtainAlarmsToCalculate(List lAlarmsData,
      ICenOpeIntWsPiOpeMedidasResult.Errores errores, CenOpeRqHeaderData header)
      throws CenBusinessRuleException {
    CenbdmTag pTag = null;
    CenbdmMedidaTag pMedTag = null;
    CenbdmMedidas pMedida = null;
    CenbdmMedEnum pMedEnum = null;
    CenopeComunFormula pFormula = null;
    CenbdmUbicacion pUbicacion = null;
    CenopeRelaEvAct pRelaEvAct = null;
    CenOpeAlarmIndispData objDataForm = null;
    CenOpeAlarmIndispMea objAlarmIndispMea = null;
    HashMap hashParamsMeasures = new HashMap(_INITIAL_SIZE);
    List vList = null;
    List vList2 = null;
    List lValidations = null;//Evaluaciones para la alarma - indisponibilidad
    List lTagErrors = new Vector();
    String strValue = null;
    String strValueMed = null;
    String strCodError = null;
    long loIdEntity = 0;
    
    Timestamp tsFecAlarma = null;
    long lContCommit = 0;
    long lCodTipoValor = 0;
    long lIdEnum = 0;
    boolean bQuery = false;
    List vListForm = new Vector();
    long lIdTimeZone = 0;
    Date dtFecAlarma = null;
    CenBdiTimeZoneHelper cCenBdiTimeZoneHelper = CenBdiTimeZoneHelper.getInstance();
    
    try {
      for (int i = 0; i < lAlarmsData.size(); i++) {
        lCodTipoValor = 0;
        lIdEnum = 0;
        bQuery = false;
        pTag = null;
        CenOpeAlarmData medida = (CenOpeAlarmData) lAlarmsData.get(i);
        if( (medida.getTag() == null) || (!lTagErrors.contains(medida.getTag()))) {
          
          Log.getInstance().info("* Medida " + i + ": " + medida.getTag() + " - " + medida.getDate() + " - " + medida.getValue());
          strValueMed = medida.getValue();
          vList = CenbdmTag.search(header.getConn(), "COD_TAG_MEDIDA = '" + escapeSqlLiteral(medida.getTag()) + "'", "");
          if (!vList.isEmpty()) {
            pTag = (CenbdmTag) vList.get(0);
            vList = CenbdmMedidaTag.search(header.getConn(), "ID_TAG = " + pTag.getIdTag(), "");
            if (!vList.isEmpty()) {
              pMedTag = (CenbdmMedidaTag) vList.get(0);
              pMedida = CenbdmMedidas.read(header.getConn(), pMedTag.getCodMedida());
              lCodTipoValor = pMedida.getCodTipoValor();
              strCodError = CenOpeInterfWebservicePIMedidasHelper.checkError(
                  medida.getTag(), medida.getDate(), medida.getValue(),
                  lCodTipoValor, pMedida.getCodMedida(), errores, header);
              if (strCodError != null) {
                if( strCodError.equals(_INVALID_VALUE) ) {
                  lTagErrors.add(medida.getTag());
                }
                continue;
              }else{
                if(lCodTipoValor == CenBdiShared.getCodTipoValorEnumerado()) {
                  vList = CenbdmMedEnum.search(header.getConn(), "COD_ENUM = '" + 
                      escapeSqlLiteral(medida.getValue()) + "'" + " AND COD_TIPO_ENUM = " +
                      pMedida.getCodTipoEnum(), "");
                  if( vList.isEmpty() ) {
                    vList = CenbdmMedEnum.search(header.getConn(), "DES_ENUM = '" + 
                        escapeSqlLiteral(medida.getValue()) + "'" + " AND COD_TIPO_ENUM = " + 
                        pMedida.getCodTipoEnum(), "");
                  }
                  if( !vList.isEmpty() ) {
                    pMedEnum = (CenbdmMedEnum) vList.get(0);
                    lIdEnum = pMedEnum.getIdEnum();
                  }
                }
              }
            }
          }
          
          tsFecAlarma = new Timestamp( CenOpeInterfWebservicePIMedidasHelper.obtainDateString(medida.getDate(), header).getTime() );
          vList = CenbdmTag.search(header.getConn(), "COD_TAG_MEDIDA = '" + escapeSqlLiteral(medida.getTag()) + "'", "");
          if (!vList.isEmpty()) {
            pTag = (CenbdmTag) vList.get(0);
            vList = CenbdmMedidaTag.search(header.getConn(), "ID_TAG = " + pTag.getIdTag(), "");
            if (!vList.isEmpty()) {
              pMedTag = (CenbdmMedidaTag) vList.get(0);
              pMedida = CenbdmMedidas.read(header.getConn(), pMedTag.getCodMedida());
              
              if (CenOpeShared.getZonaHorariaPiWebservice())
              {
	              // Obtenind el tiemp zone 
	              if (!pMedida.isNullIdZonaHoraria())
	              {
	                  lIdTimeZone = pMedida.getIdZonaHoraria();
	              }
	              else
	              {
	                  lIdTimeZone = CenBdiShared.getBdiIdZonaHorariaRef();
	              }
	              // Convert date. 
	              dtFecAlarma = cCenBdiTimeZoneHelper.convertToServerDateByIdTimeZone(CenOpeInterfWebservicePIMedidasHelper.obtainDateString(medida.getDate(), header), lIdTimeZone);
	              tsFecAlarma.setTime(dtFecAlarma.getTime());
              }
              
              //Se mira si la medida esta asociado a una formula, primero como enumerado y sino como MW
              vList = null;
              if (lIdEnum > 0)
              {
                vList = CenOpeInterfWebservicePIMedidasHelper.getFormulas(header, pMedTag.getCodMedida(), String.valueOf(lIdEnum), tsFecAlarma);
                bQuery = true;
              }
              else if (lCodTipoValor != CenBdiShared.getCodTipoValorEnumerado()){
                vList = CenopeComunFormula.search(header.getConn(), "ID_PARAMETRO = " + pMedTag.getCodMedida(), "");
              }
              if( (vList != null) && (!vList.isEmpty()) ) {
                CenOpeAlarmCalcData objCalcData = new CenOpeAlarmCalcData();
                objCalcData.setIdParametro(pMedida.getCodMedida());
                objCalcData.setValue(strValueMed);
                vListForm = new Vector();
                //Se mira si hay variables en la medida que intervenga en la formula.
                for(int j = 0; j < vList.size(); j++) {
                  if ( bQuery ) {
                    pFormula = CenopeComunFormula.read(header.getConn(), (Long) vList.get(j));
                  }else {
                    pFormula = (CenopeComunFormula) vList.get(j);
                  }
                  vList2 = CenopeRelaEvAct.search(header.getConn(), "ID_COMUN_FORMULA = " + pFormula.getIdComunFormula(), "");
                  for(int k = 0; k < vList2.size(); k++) {
                    pRelaEvAct = (CenopeRelaEvAct) vList2.get(k);
                    if (pRelaEvAct != null && pRelaEvAct.getIndActivado() ) { 
                      objDataForm = new CenOpeAlarmIndispData();
                      objDataForm.setIdInstalacion(new Long(pRelaEvAct.getCodInstalacion()));
                      strValue = CenOpeInterfWebservicePIMedidasHelper.getValueCT(new Long(pRelaEvAct.getCodInstalacion()), CenOpeShared.getCodCaracTipoResto(), header);
                      if (strValue == null) {
                        continue;
                      }else {
                        objDataForm.setCaracInstal(strValue);
                      }
                      if (pRelaEvAct.getCodNodoAsociado() != null && !pRelaEvAct.getCodNodoAsociado().equals("")) {
                        objDataForm.setIdNodo(new Long(pRelaEvAct.getCodNodoAsociado()));
                        strValue = CenOpeInterfWebservicePIMedidasHelper.getValueCT(new Long(pRelaEvAct.getCodNodoAsociado()), CenOpeShared.getCodCaracTipoResto(), header);
                        if( strValue == null ) {
                          continue;
                        }else {
                          objDataForm.setCaracNodo(strValue);
                        }
                      }
                      objDataForm.setIdComunFormula(new Long(pFormula.getIdComunFormula()));
                      objDataForm.setIdMeasure(new Long(pFormula.getIdParametro()));
                      objDataForm.setCodOperador(pFormula.getCodOperador());
                      objDataForm.setOperando( pFormula.getDesOperando() );
                      if( !pFormula.isNullInicioIndisp() && pFormula.getInicioIndisp() ) {
                        objDataForm.setGeneraIndisp(true);
                      }else {
                        objDataForm.setGeneraIndisp(false);
                      }
                      if(pRelaEvAct.getCodTipoInstalacion() != null) {
                        objDataForm.setTipoInstalacion( pRelaEvAct.getCodTipoInstalacion() );
                      }
                      objDataForm.setAlarmDescription( pRelaEvAct.getDesNombreEvAct() );
                      if(!pRelaEvAct.isNullPrioridad()) {
                        objDataForm.setPriority(pRelaEvAct.getPrioridad());
                      }else {
                        objDataForm.setPriority(CenOpeShared.getOpeAlarPriorityDefault());
                      }
                      if(pMedida.getCodTipoValor() == CenBdiShared.getCodTipoValorEnumerado()) {
                        objDataForm.setEnum(true);
                      }else {
                        objDataForm.setEnum(false);
                      }
                      
                      objDataForm.setCodTipoValor(lCodTipoValor);
                      if( !pRelaEvAct.isNullIndIae() && pRelaEvAct.getIndIae() ) {
                        objDataForm.setIndIae(true);
                      }else {
                        objDataForm.setIndIae(false);
                      }
                      if(  !pRelaEvAct.isNullIndDoce() && pRelaEvAct.getIndDoce() ) {
                        objDataForm.setIndDoce(true);
                      }else {
                        objDataForm.setIndDoce(false);
                      }
                      if(  !pRelaEvAct.isNullAlarmaCom() && pRelaEvAct.getAlarmaCom() ) {
                        objDataForm.setAlarmaCom(true);
                      }else {
                        objDataForm.setAlarmaCom(false);
                      }
                      if( !pRelaEvAct.isNullCodTipoAlarma() ) {
                        objDataForm.setTipoAlarma( pRelaEvAct.getCodTipoAlarma() );
                      }
                      if( !pRelaEvAct.isNullCodSubtipoAlarma() ) {
                        objDataForm.setSubtipoAlarma( pRelaEvAct.getCodSubtipoAlarma() );
                      }
                      
                      objDataForm.setCodOperadorF(pFormula.getCodOperadorF());
                      objDataForm.setOperandoF(pFormula.getDesOperandoF());
                      
                      objAlarmIndispMea = new CenOpeAlarmIndispMea();
                      objAlarmIndispMea.setIdMeasure(pMedida.getCodMedida());
                      objAlarmIndispMea.setTag(medida.getTag());
                      
            	      if (CenOpeShared.getZonaHorariaPiWebservice())
            	      {
            	    	  objAlarmIndispMea.setDate(dtFecAlarma);
            	      }
            	      else
            	      {
            	    	  objAlarmIndispMea.setDate(CenOpeInterfWebservicePIMedidasHelper.obtainDateString(medida.getDate(), header));
            	      }

                      objAlarmIndispMea.setValue(medida.getValue());
                  
                      lValidations = new Vector();
                      lValidations.add(objAlarmIndispMea);
                      objDataForm.setValidations(lValidations);
                      if( (objDataForm.getIdMeasure() != null) && (objDataForm.getTipoInstalacion() != null) ) {
                        vListForm.add(objDataForm);
                      }
                    }
                  }
                }
                if( !vListForm.isEmpty() ) {
                  objCalcData.setDataForm(vListForm);
                  objCalcData.setTag(medida.getTag());
            	  if (CenOpeShared.getZonaHorariaPiWebservice())
            	  {
            		  objCalcData.setDate(dtFecAlarma);
            	  }
            	  else
            	  {
            		  objCalcData.setDate(CenOpeInterfWebservicePIMedidasHelper.obtainDateString(medida.getDate(), header));
            	  }

                  loIdEntity = 0;
                  hashParamsMeasures.put(new Long(loIdEntity), objCalcData);
                  //Calcula las mediadas individualmente
                  calculateAlarms(hashParamsMeasures, header);
                  generateAlarmsAndUnavailabilities(hashParamsMeasures, header);
                  lContCommit++;
                  if( lContCommit == CenOpeShared.getOpeNumPiMedidasCommit() ) {
                    try{
                      header.getConn().commit();
                      lContCommit = 0;
                    }catch (SQLException e) {
                      throw CenOpeTreatExceptions.getBusinessRuleException(e, header.getErrBundle());
                    }
                  }
                }
              }else{

                if( bQuery ) {
                  vList = CenopeComunFormula.search(header.getConn(), "ID_PARAMETRO = " + pMedTag.getCodMedida() + " AND (DES_OPERANDO = '" + lIdEnum + "' OR " + "DES_OPERANDO_F = '" + lIdEnum + "')", "");
                }
                if( (bQuery && vList.isEmpty()) || !bQuery ) {//No existe formula para la parametrizaci√≥n., no medida MW.
                  //no existe fórmula asociada a indisponibilidad/alarma.
                  pUbicacion = CenbdmUbicacion.read(header.getConn(), pMedida.getIdUbicacion());
                  if (pUbicacion != null) {
                    CenOpeInterfWebservicePIMedidasHelper.generateAlarm(medida.getTag(), new Long(pUbicacion.getCodUbicacion()), true, null, tsFecAlarma, strValueMed, header);
                    lContCommit++;
                  }
                }
              }
            }else{
              CenOpeInterfWebservicePIMedidasHelper.generateAlarm(medida.getTag(), -1, true, null, tsFecAlarma, strValueMed, header);
              lContCommit++;
            }
          }else { //Pasar ErrorFrecuente
            CenOpeInterfWebservicePIMedidasHelper.generateAlarm(medida.getTag(), -1, true, null, tsFecAlarma, strValueMed, header);
            lContCommit++;
          }
          
          if( lContCommit == CenOpeShared.getOpeNumPiMedidasCommit() ) {
            try{
              header.getConn().commit();
              lContCommit = 0;
            }catch (SQLException e) {
              throw CenOpeTreatExceptions.getBusinessRuleException(e, header.getErrBundle());
            }
          }
          
          if (CenOpeShared.getAlarPiDatosActivoBD()) {
        	  tsFecAlarma = new Timestamp( CenOpeInterfWebservicePIMedidasHelper.obtainDateString(medida.getDate(), header).getTime() );
        	  if (pTag != null) {
        		  saveAlarmInBD(header, pTag.getIdTag(), medida.getTag(), tsFecAlarma, strValueMed);
        	  }
        	  else {
        		  saveAlarmInBD(header, -1, medida.getTag(), tsFecAlarma, strValueMed);
        	  }
          }
        } //Si el tag ya ha ocasionado un error no se estudia
        
      }
      
      header.getConn().commit();
    }catch (SQLException e) {
      throw CenOpeTreatExceptions.getBusinessRuleException(e, header.getErrBundle());
    }
    
    Map mapOrdenado = null;
    return (mapOrdenado);
  }

  /**
   * <code>saveAlarmInBD</code> is the method which will save the alarm received by PI in a table.
   *
   * @param header    header data info
   * @param idTag     id_tag that we should insert
   * @param codTagMedida cod_tag_medida that we should insert
   * @param tsFecAlarma the alarm date time stamp
   * @param strValor  the cod_enum that we should insert
   */
  private static void saveAlarmInBD(CenOpeRqHeaderData header, long idTag, String codTagMedida, Timestamp tsFecAlarma, String strValor) throws CenBusinessRuleException {
    
    Log.getInstance().info("--> Guardarmos la alarma recibida en la tabla CENOPE_ALAR_PI_DATOS => ID_TAG = " + idTag + ", COD_TAG_MEDIDA = " + codTagMedida 
      + ", FECH_HOR_ALARMA_TS = " + CenBdiDateFunctionsHelper.convertDateToString(tsFecAlarma, null) + ", VALOR = " + strValor);

    try {
      CenopeAlarPiDatos pCenopeAlarPiDatos = new CenopeAlarPiDatos();
      pCenopeAlarPiDatos.newId(header.getConn());
      pCenopeAlarPiDatos.setFecHorPiTs(new Timestamp(new java.util.Date().getTime()));
      pCenopeAlarPiDatos.setIdTag(idTag);
      pCenopeAlarPiDatos.setCodTagMedida(codTagMedida);
      pCenopeAlarPiDatos.setFechHorAlarmaTs(tsFecAlarma);
      pCenopeAlarPiDatos.setValor(strValor); 
      pCenopeAlarPiDatos.setUpdateProgram("CenOpeInterfWebservicePIMedidas.saveAlarmInBD");
      pCenopeAlarPiDatos.setUpdateUser(String.valueOf(header.getUser().getId()));
      pCenopeAlarPiDatos.setCreateDateTs(new Timestamp(new java.util.Date().getTime()));
      pCenopeAlarPiDatos.setUpdateDateTs(new Timestamp(new java.util.Date().getTime()));
      pCenopeAlarPiDatos.setOptimistLock(1);
      pCenopeAlarPiDatos.insert(header.getConn());
    }
    catch(SQLException e) {
        
      Log.getInstance().error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
      throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, ERROR_ALAR_PI,
        header.getErrBundle().getString(ERROR_ALAR_PI), e.getMessage());
    }
  }
  
  /**
   * <code>calculateAlarms</code> is the method which calculates hash alarm information 
   * to generate alarms and unavailibities.
   *
   * @param hashParamsAlarms hash with alarm information
   * @param header header data info
   */
  private static void calculateAlarms(Map hashParamsAlarms, 
      CenOpeRqHeaderData header)  throws CenBusinessRuleException 
  {
    CenOpeAlarmIndispData objAlarmIndisp = null;
    CenOpeAlarmCalcData objAlarmCalc = null;
    Iterator iteratorMea = hashParamsAlarms.values().iterator();
    CenOpeFormula cenFormula = null;
    CenOpeParametro cenParametro = null;

    // Validaciones que componen la formula
    List lValidations =  null;

    // Lista de validaciones de la alarma.
    List lDataForm = null;

    List lDataFormValid =  new Vector();

    CenOpeAlarmIndispMea objAlarmIndispMea = null;
    boolean booFormula = false;
    boolean booContinue = true;
    
    Log.getInstance().trace("CenOpeInterfWebservicePIMedidas: begin calculateAlarms()");
    
    cenFormula = new CenOpeFormula();
    cenParametro = new CenOpeParametro();
    // Se busca y evalua las alarmas asociadas a las medidas recibidas.
    while (iteratorMea.hasNext()) {
      objAlarmCalc = (CenOpeAlarmCalcData)iteratorMea.next();
      // Validaciones necesarias para la generación de la alarma e
      // indisponibilidad.
      lDataForm = objAlarmCalc.getDataForm();
      lDataFormValid = new Vector();
      for (int i = 0; i < lDataForm.size() && booContinue; i++) {
        objAlarmIndisp = (CenOpeAlarmIndispData)lDataForm.get(i);

        //Formula de generación
        cenFormula = new CenOpeFormula();
        cenParametro = new CenOpeParametro();
        cenFormula.setCodOperador(objAlarmIndisp.getCodOperador());
        cenFormula.setDesOperando(objAlarmIndisp.getOperando());
        cenFormula.setIdParametro(objAlarmIndisp.getIdMeasure());
        cenFormula.setIdFormula(objAlarmIndisp.getIdComunFormula());
        cenParametro.setId(objAlarmIndisp.getIdMeasure());
        cenFormula.addParam(cenParametro);
        if (cenFormula.calculateSQL(_DEF_MED)) {
          //Se vuelve a recuperar por el caso de validación enumerado donde se cambia el valor
          lValidations = objAlarmIndisp.getValidations();

          if (!lValidations.isEmpty()) {
            objAlarmIndispMea = (CenOpeAlarmIndispMea)lValidations.get(0);
            booFormula = evaluateFormula(cenFormula, objAlarmIndisp.getCodTipoValor(), 
              objAlarmIndispMea.getValue(), objAlarmIndispMea.getIdMeasure(), header);
            objAlarmIndispMea.setGenerateAlarm(booFormula);
            
            if (booFormula) {
              objAlarmCalc.setGenerateAlarm(true);
              lDataFormValid.add(objAlarmIndisp);
            }
          }
        }

        //Formula de cierre
        cenFormula = new CenOpeFormula();
        cenParametro = new CenOpeParametro();
        cenFormula.setCodOperador(objAlarmIndisp.getCodOperadorF());
        cenFormula.setDesOperando(objAlarmIndisp.getOperandoF());
        cenFormula.setIdParametro(objAlarmIndisp.getIdMeasure());
        cenFormula.setIdFormula(objAlarmIndisp.getIdComunFormula());
        cenParametro.setId(objAlarmIndisp.getIdMeasure());
        cenFormula.addParam(cenParametro);
        if (cenFormula.calculateSQL(_DEF_MED)) {
          //Se vuelve a recuperar por el caso de validación enumerado donde se cambia el valor
          lValidations = objAlarmIndisp.getValidations();
          if (!lValidations.isEmpty()) {
            objAlarmIndispMea = (CenOpeAlarmIndispMea)lValidations.get(0);
            booFormula = evaluateFormula(cenFormula, objAlarmIndisp.getCodTipoValor(), 
              objAlarmIndispMea.getValue(), objAlarmIndispMea.getIdMeasure(), header);
            objAlarmIndispMea.setCloseAlarm(booFormula);
            if (booFormula) {
              lDataFormValid.add(objAlarmIndisp);
              objAlarmCalc.setCloseAlarm(true);
            }
          }
        }
      }
      
      objAlarmCalc.setDataForm(lDataFormValid);
      Log.getInstance().trace("CenOpeInterfWebservicePIMedidas: Alarma: " + 
        objAlarmIndisp.getAlarmDescription() + " <== Genera Alarma: " + objAlarmCalc.getGenerateAlarm());
      
      Log.getInstance().trace("CenOpeInterfWebservicePIMedidas: Alarma: " + 
        objAlarmIndisp.getAlarmDescription() + " <== Cierra Alarma: " + objAlarmCalc.getCloseAlarm());
    }
    
    Log.getInstance().trace("CenOpeInterfWebservicePIMedidas: end calculateAlarms()");
  }
  
  /**
   * <code>generateAlarmsAndUnavailabilities</code> is the method which generates all
   * alarms and unavailibities needeed.
   *
   * @param hashParamsAlarms hash with alarm information
   * @param header header data info
   */
  private static void generateAlarmsAndUnavailabilities(Map hashParamsAlarms, 
      CenOpeRqHeaderData header) throws CenBusinessRuleException    
  {
    CenOpeAlarmIndispData objAlarmIndisp = null;
    CenOpeAlarmCalcData objAlarmCalc = null;
    Iterator iteratorMea = hashParamsAlarms.values().iterator();
    List lValidations =  null;       // Validaciones que componen la formula
    List lDataForm = null;           // Lista de validaciones de la alarma.
    List lElem = null;               // Lista de elementos de la mediada; CT
    
    CenOpeAlarmIndispMea objValidation = null;
    long lIdAlarma = -1;     //Identificador de la alarma
    long lContCommit = 0;
    String strTypeMainInst = null;
    boolean booGenAlarm = false;
    
    
    Log.getInstance().trace("WebservicePIMedidas: begin generateAlarmsAndUnavailabilities()");

    // Se buscan y evaluan las alarmas asociadas a las medidas recibidas.
    while (iteratorMea.hasNext() ) {
      lContCommit++;
      objAlarmCalc = (CenOpeAlarmCalcData)iteratorMea.next();
      
      //Caso de no tener ninguna formula en la parametrización, sólo genera una alarma informativa 
      if(!objAlarmCalc.getGenerateAlarm() && !objAlarmCalc.getCloseAlarm()) {  
        lIdAlarma = CenOpeInterfWebservicePIMedidasHelper.generateAlarm(objAlarmCalc.getTag(), -1, true, null, new Timestamp(objAlarmCalc.getDate().getTime()), objAlarmCalc.getValue(), header);
      }else {
        // Validaciones necesarias para la generacion de la alarma e indisponibilidad.
        lDataForm = objAlarmCalc.getDataForm();
        for (int i = 0; i < lDataForm.size() ; i++) {
          objAlarmIndisp = (CenOpeAlarmIndispData)lDataForm.get(i);
          long lInstal = objAlarmIndisp.getIdInstalacion();
          
          Log.getInstance().trace("WebservicePIMedidas: Se buscan datos para la alarma: " + objAlarmIndisp.getAlarmDescription());
          
          lValidations = objAlarmIndisp.getValidations();
          if (lValidations != null && !lValidations.isEmpty()) {
            objValidation = (CenOpeAlarmIndispMea)lValidations.get(0);
            Log.getInstance().trace("WebservicePIMedidas - Fecha Medida: " + objValidation.getDate());
            
            // Alarma informativo
            if ((!objValidation.getGenerateAlarm() && !objValidation.getCloseAlarm()) || objAlarmIndisp.getCaracInstal() == null) {
              lIdAlarma = CenOpeInterfWebservicePIMedidasHelper.generateAlarm(objValidation.getTag(), -1, true, objAlarmIndisp, new Timestamp(objValidation.getDate().getTime()), objAlarmCalc.getValue(), header);
            }
            else {
              //Tipo CT: Subestacion de zona o instalacion de Parque.
              if ((objAlarmIndisp.getCaracInstal().equals(CenOpeShared.getValorCaractTipoElemSubestacion())) || (objAlarmIndisp.getCaracInstal().equals(CenOpeShared.getValorCaractTipoElemInstalacion()) && (objAlarmIndisp.getCaracNodo() == null))) {
                //Generar alarmas a nivel de aero
                //Obtenemos los elementos asociados
                lElem = CenOpeInterfWebservicePIMedidasHelper.getElement(header, lInstal, CenOpeShared.getValorCaractTipoElemInstalacion());
                Log.getInstance().trace("WebservicePIMedidas: Alarma a nivel de subestación de zona o Parque");
                strTypeMainInst = objAlarmIndisp.getTipoInstalacion();
                for (int e=0; e < lElem.size(); e++)
                {
                  objAlarmIndisp.setIdInstalacion((Long)lElem.get(e));
                  objAlarmIndisp.setIdNodo(null);
                  objAlarmIndisp.setTipoInstalacion(strTypeMainInst);
                  Log.getInstance().trace("WebservicePIMedidas: Id_Instalacion: " + objAlarmIndisp.getIdInstalacion() + " === Id_nodo: ");
                
                  if (objValidation.getGenerateAlarm()) {
                    lIdAlarma = CenOpeInterfWebservicePIMedidasHelper.generateAlarm("", -1, false, objAlarmIndisp, new Timestamp(objValidation.getDate().getTime()), objAlarmCalc.getValue(), header);
                    if (lIdAlarma > 0 && objAlarmIndisp.getGeneraIndisp()) {
                      //Generamos la indisponibilidad
                      
                      CenOpeInterfWebservicePIMedidasHelper.generateUnavailability(objAlarmIndisp, new Timestamp(objValidation.getDate().getTime()), lIdAlarma, true, false, header);
                    }
                    else {
                      Log.getInstance().trace("No se genera indisponibilidad para la alarma " + objAlarmIndisp.getAlarmDescription() + " en la fecha " + objValidation.getDate());
                    }
                    
                    //Generar indisponibilidad a nivel de aero por cada alarma (En la subestación/Instlacion Parque)
                    objAlarmIndisp.setTipoInstalacion(CenOpeShared.getProcessAlaIndispAeroType());
                    if (CenOpeShared.getActivateIndispLinea()) {
                      booGenAlarm = true;
                    }
                    CenOpeInterfWebservicePIMedidasHelper.generateUnavByLine(objAlarmIndisp.getIdInstalacion().longValue(), objAlarmIndisp, new Timestamp(objValidation.getDate().getTime()), booGenAlarm, objAlarmCalc.getValue(), header);
                  }
                  else if (objValidation.getCloseAlarm()) {
                    CenOpeInterfWebservicePIMedidasHelper.closeAlarm(objAlarmIndisp, new Timestamp(objValidation.getDate().getTime()), objValidation.getValue(), _SET, header);
                  }
                    
                }
              }
              else {
                //Comprobar si el caso(separación Elemento/Instalación), entonces cerrarlo sólo a nivel de instalación
                if (objAlarmIndisp.getCaracNodo() != null && objAlarmIndisp.getCaracNodo().equals(CenOpeShared.getValorCaractTipoElemLinea())) {
                  //Generamos alarma/indisponibilidad a nivel de instalación (Línea)
                  if (objValidation.getGenerateAlarm()) {
                    objAlarmIndisp.setTipoInstalacion(CenOpeShared.getProcessAlaIndispAeroType());
                    lContCommit = lContCommit + CenOpeInterfWebservicePIMedidasHelper.generateUnavByLine(objAlarmIndisp.getIdNodo().longValue(), objAlarmIndisp, new Timestamp(objValidation.getDate().getTime()), true, objAlarmCalc.getValue(), header);
                  }
                  else if (objValidation.getCloseAlarm()) {
                    objAlarmIndisp.setTipoInstalacion(CenOpeShared.getProcessAlaIndispAeroType());
                    CenOpeInterfWebservicePIMedidasHelper.closeAlarm(objAlarmIndisp, new Timestamp(objValidation.getDate().getTime()), objValidation.getValue(), _LINE, header);
                  }
                }
                else {
                  Log.getInstance().trace("WebservicePIMedidas: Alarma a nivel de Aero");
                  //Generar alarma/indisponibilidad a nivel de Instalación
                  if (objValidation.getGenerateAlarm()) {
                    lIdAlarma = CenOpeInterfWebservicePIMedidasHelper.generateAlarm("", -1, false, objAlarmIndisp, new Timestamp(objValidation.getDate().getTime()), objAlarmCalc.getValue(), header);
                    lContCommit++;
                  
                    if (lIdAlarma > 0 && objAlarmIndisp.getGeneraIndisp() ) {
                      //Generamos la indisponibilidad
                      CenOpeInterfWebservicePIMedidasHelper.generateUnavailability(objAlarmIndisp, new Timestamp(objValidation.getDate().getTime()), lIdAlarma, true, false, header);
                    }
                  }
                  else if (objValidation.getCloseAlarm()) {
                    CenOpeInterfWebservicePIMedidasHelper.closeAlarm(objAlarmIndisp, new Timestamp(objValidation.getDate().getTime()), objValidation.getValue(), 0, header);
                  }
                }
              }
            }
            
          }
        }
        if( lContCommit >= CenOpeShared.getOpeNumPiMedidasCommit()) {
          try {
            header.getConn().commit();
            lContCommit = 0;
          }catch (SQLException e) {
            throw CenOpeTreatExceptions.getBusinessRuleException(e, header.getErrBundle());
          }
        }
      }
      if( lContCommit >= CenOpeShared.getOpeNumPiMedidasCommit()) {
        try {
          header.getConn().commit();
          lContCommit = 0;
        }catch (SQLException e) {
          throw CenOpeTreatExceptions.getBusinessRuleException(e, header.getErrBundle());
        }
      }
    }
    Log.getInstance().trace("WebservicePIMedidas: end generateAlarmsAndUnavailabilities()");
  }
  
  
  
  /**
   * <code>generateCodes</code> is the method which will generate indisponibilities codes (indisp codes).
   *
   * @param loIdNode     the identity of node if have.
   * @param header		   header data info
   */
  public static void generateCodes(Long loIdNode, CenOpeRqHeaderData header) throws CenBusinessRuleException
  {
    String strCondition = null;
    String strSort = "fec_hor_ini_real_ts, id_nodo_grupo desc";
    CenopeIndispIndisp cenopeIndisp = null;

    Log.getInstance().trace("begin generateCodes()");
    
    try {
      if( (loIdNode != null) && (loIdNode.intValue() != 0) ) {
    	  strCondition = "id_nodo_instal =" + loIdNode + " and cod_indisp = ' ' ";
      }else {
    	  strCondition = "cod_indisp = ' ' ";
      }
      
      Log.getInstance().trace("Pasa a generar códigos con condición " + strCondition);
    
      List vIndisp = CenopeIndispIndisp.search(header.getConn(), strCondition, strSort);
      
      for (int i=0; i<vIndisp.size(); i++)
      {
        cenopeIndisp = (CenopeIndispIndisp)vIndisp.get(i);
        
        cenopeIndisp.setCodIndisp(CenOpeIndispDeliHelper.generateNextCodeIndisp(cenopeIndisp.getIdNodoInstal(), new Date(cenopeIndisp.getFecHorIniRealTs().getTime()), header));
        cenopeIndisp.setFecFinRealNula(cenopeIndisp.isNullFecHorFinRealTs());
        cenopeIndisp.update(header.getConn());
      }
    }
    catch (SQLException e)
    {
      throw CenOpeTreatExceptions.getBusinessRuleException(e, header.getErrBundle());
    }
    catch (GcgcCorruptedRegisterException e)
    {
      throw CenOpeTreatExceptions.getBusinessRuleException(e, header.getErrBundle());
    }
    
    Log.getInstance().trace("end generateCodes()");
    
  }
  
  /**
   * <code>evaluateFormula</code> is the method which will evaluate using SQL formula value .
   *
   * @param cenFormula the formula.
   * @param lCodTipoValor the tipo valor.
   * @param strValue the value.
   * @param lCodMedida the cod medida.
   * @param header header data info
   * @return true if evaluate good result, false else.
   */
  private static boolean evaluateFormula(CenOpeFormula cenFormula, long lCodTipoValor, String strValue,
      long lCodMedida, CenOpeRqHeaderData header) throws  CenBusinessRuleException  
  {
    boolean booReturn = false;
    String strFormSQL = cenFormula.getDesSQL();
    String strFormSQLFinal = StringHelper.replaceString(strFormSQL,_DEF_MED + cenFormula.getIdParametro(),
      CenOpeInterfWebservicePIMedidasHelper.getValueToStringFormat(strValue, lCodTipoValor, lCodMedida, header));
    //Se sustituye la variable del parametro por su valor, si es alfanumerico se le añaden unas comillas.
    ArrayList arrEvaluateReturn = null;
    RegOutBD regOutBD = null;

    // Ejecuta la sentencia.
    try {
      String sSQLSentence = "SELECT " + strFormSQLFinal + " FROM DUAL ";
      arrEvaluateReturn = DynamicQueryObject.executeTempSentence(header.getConn(), sSQLSentence);
    }catch  (SQLException e) {
      if( (e.getErrorCode() != 100) && ( e.getErrorCode() != 1722 ) &&
        ( e.getErrorCode() != 904 ) ) { //No se ha encontrado nada., si se ha encontrado mas ...
        throw CenOpeTreatExceptions.getBusinessRuleException(e, header.getErrBundle());
      }
      arrEvaluateReturn = new ArrayList(_INITIAL_SIZE);
    }catch  (CenDynamicQueryTooManyRowsException ex) {
      //else cuando devuelve mas de una
      arrEvaluateReturn = new ArrayList(_INITIAL_SIZE);
    }catch  (CenDynamicQueryTimeOutException ex) {
      throw CenOpeTreatExceptions.getBusinessRuleException(ex, header.getErrBundle());
    }catch  (CenDynamicQueryNoDataFoundException ex) {
      arrEvaluateReturn = new ArrayList(_INITIAL_SIZE);
    }

    if (!arrEvaluateReturn.isEmpty()) {
      regOutBD = (RegOutBD)arrEvaluateReturn.get(0);
      if( new Long(regOutBD.getString()).longValue() > 0 ) {//Se cumple formula
        booReturn = true;
      }
    }
    return booReturn;
  }

  /**
   * Duplica las comillas simples de un valor que se incluye dentro de un literal SQL.
   *
   * @param strValue valor a escapar, puede ser null.
   * @return el valor escapado, o null si el valor es null.
   */
  private static String escapeSqlLiteral(String strValue)
  {
    return (strValue == null) ? null : strValue.replace("'", "''");
  }
 
}
