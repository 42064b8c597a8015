/*
 * Builds the detail view of one work permit (PT) for a mobile client and stores it as the business
 * object that getResult later returns. executeBusinessImpl looks up the permit by the requested id
 * and, when the request is not a detail request, first records the download to the tablet: it
 * updates the permit, copies its newest history row as a download action, and commits. It then
 * runs a seven-query method and hands each row to a handler chosen by the query's position, and
 * each handler fills the result objects held in instance fields. Afterwards it adds lists of OTs,
 * destination states, action types, discharge agents, equipment conditions and OE4 sequence
 * actions. Every checked failure is rethrown as a CenBusinessRuleException with code -100.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.comun.helper.CenBdiInterfaceLaunchHelper;
import com.cydenex.ocen.bdi.comunef.helper.CenBdiDataWorkOrder;
import com.cydenex.ocen.bdi.persistence.CenbdtTabla;
import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.operacion.helper.CenOpePtMobileHelper;
import com.cydenex.ocen.operacion.helper.CenOpeQuerySystemHelper;
import com.cydenex.ocen.operacion.persistence.CenOpePtccHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopePtccHcoPermTrabajo;
import com.cydenex.ocen.operacion.persistence.CenopePtccOt;
import com.cydenex.ocen.operacion.persistence.CenopePtccPermTrabajo;
import com.cydenex.ocen.operacion.servlets.CenOpePTMobileDetallePTRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePTMobileDetallePTResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpePTMobileDetallePTResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.domain.gcqs.GcqsQuerySystem;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Result;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * Service whose executeBusiness hook fills the rs field and the accumulator fields declared at the
 * end of the class. getResult only returns what that run stored through setBusinessObject, so it
 * must be called after executeBusiness.
 */
public class CenOpePTMobileDetallePTService
  extends CenOpeStandardService
{
  /**
   * Error code attached to every CenBusinessRuleException that executeBusinessImpl rethrows from
   * its catch blocks.
   */
  private static final int ERROR_BUSSINES_CODE = -100;

  private static final int INPUT = 0;

  /**
   * Result under construction. executeBusinessImpl creates a new one on each call, and every query
   * handler and list loader writes into it, so none of them may run before it exists.
   */
  private ICenOpePTMobileDetallePTResult rs;
  
  public String toString()
  {
    // Delegates to the shared reflective formatter, so the output depends on this instance's
    // current fields, including the partly built result.
    return ObjectAnalyzer.toString(this, false, true);
  }
  
  @SuppressWarnings("unchecked")
  protected void executeBusiness(ExecuteObject object)
    throws CenBusinessRuleException
  {
    // All work happens in executeBusinessImpl; this override only forwards the ExecuteObject,
    // which carries the request, the connection, the bundle and the commit.
    executeBusinessImpl(object);
  }
  
  /**
   * Interface code that getListOT passes to CenBdiInterfaceLaunchHelper.launchInterface to fetch
   * the work-order data for the permit's OT ids.
   */
  private static final String S_INT_OPE_MAN_DOC = "OPEMAN0007";
  /**
   * Runs the whole request in a fixed order: validate, optionally record the mobile download and
   * commit, run the detail queries, attach the lists, check that the permit was found, and then
   * load the lookup lists that need the permit's element, state and discharge flag. Each checked
   * exception is translated in the catch blocks into a bundle-keyed CenBusinessRuleException.
   */
  @SuppressWarnings("unchecked")
  private void executeBusinessImpl(ExecuteObject object)
                                                                  throws CenBusinessRuleException
{
  // The cast assumes the framework always passes the detail-PT request DOM for this service; any
  // other request type would fail here with a ClassCastException before the try block starts.
  final CenOpePTMobileDetallePTRequestDOMImpl rq = (CenOpePTMobileDetallePTRequestDOMImpl)object.getRequest();

  final Log logInstance = Log.getInstance();
  
  // Inicio de la lógica de la máquina de estados de gestión de PT.
  final String sMethodName = "CENOPE_MET_PTMOBILE_GESTION_PT_DETALLE";
  
  List vecQS = null;
  int i;
  Iterator iterator = null;
  Object[] record = null;
  // These three values come from the permit row and are needed later for the state-change, agent,
  // condition, signature and central lookups; null means no single permit was found.
  Long codElementoPT = null;
  Long idEstadoPT = null;
  Long indDescargoAut = null;
 
  boolean ibDetalle = true;
  java.sql.Date dFechaDescarga = null;
  
  try
  {
    // The header bundles the user, country, language and connection; it is passed to every helper
    // below and supplies the user id written on the download.
    CenOpeRqHeaderData header = new CenOpeRqHeaderData(object.getRequest(), object.getConnection());
    // A new result is created for each call, while the lists kept in the final fields of this
    // class are not recreated here.
    this.rs = new CenOpePTMobileDetallePTResultDOMImpl();
    this.rs.setUser(object.getRequest().getUser());

    // Runs before the permit is searched or updated, so a request that fails validation changes
    // nothing in the database.
    rq.validateMandatoryFields();

    // True requests only the detail; false also records that the permit was downloaded to the
    // tablet named in the request.
    ibDetalle = rq.getIndDetalle();
    //Si no es de detalle se registra la descarga de la PT en el móvil
    String sWhere = "";

    //Se busca la PT.
    sWhere = "ID_PERM_TRABAJO = " + rq.getIdPt();
    // Searches by the permit's primary identifier with no ordering; the size check below accepts
    // only exactly one match.
    Vector search = CenopePtccPermTrabajo.search(object.getConnection(), sWhere ,null);
    int iSIZE=search.size();
    CenopePtccPermTrabajo ptAux = null;
    // Only when exactly one permit matches are codElementoPT, idEstadoPT and indDescargoAut set.
    // With zero or several rows they stay null, and the request is rejected with InvalidResult
    // before they are used.
    if(iSIZE==1){
  	  ptAux = (CenopePtccPermTrabajo)search.get(0);

      codElementoPT = ptAux.getCodElemento();
      idEstadoPT = ptAux.getIdEstado();
      indDescargoAut = ptAux.getDescargoAut();
      // Download path: the permit is marked as held by the mobile and stamped with the date, the
      // user and the tablet of the request.
      if (!ibDetalle){
    	  ptAux.setIndMobile(true);
  				// One date value is kept so that the permit row and the history row written below
  				// carry the same download date.
  				dFechaDescarga = new java.sql.Date(new java.util.Date().getTime());
  				ptAux.setFechaDescargaExtended(dFechaDescarga);
          ptAux.setFecHorActExtended(new java.sql.Date(new java.util.Date().getTime()));
          ptAux.setCodUsuAct(String.valueOf(header.getUser().getId()));
          ptAux.setTabletOrigen(rq.getCodTablet());
          ptAux.setUserOrigen(header.getUser().getId());
          // Written through the same connection as the history insert, so the update and the
          // insert are both covered by the commit below.
          ptAux.update(object.getConnection());               
				
          // Ordering by FEC_HOR_ACT descending puts the most recent history row at index 0, and
          // that row is used as the template.
          List vList = CenopePtccHcoPermTrabajo.search(object.getConnection(), "ID_PERM_TRABAJO="+ptAux.getIdPermTrabajo(),
                  				"FEC_HOR_ACT DESC");

          //Si hay histórico insertamos un histórico de acción sobre la PT
          if(!vList.isEmpty()){
          	// The action text is looked up with the country code of the header, so the stored
          	// history action is the localized label for a PT download.
          	String strAccion = CenOpeComunHelper.obtenerErrorCli("OPE_PTCC_ACCION_PT_DESCARGA", header.getCountry().getCountryCode(), header.getConn());
            // Copying the latest row keeps all of its other history fields; only the id, the
            // mobile flags, the action, the dates, the user, the tablet and the observations are
            // replaced below.
            CenopePtccHcoPermTrabajo pHcoPT = ((CenopePtccHcoPermTrabajo)vList.get(0)).copy();

            // A new id is needed because the copy still has the id of the source row, and the
            // insert would otherwise reuse it.
            pHcoPT.newId(header.getConn());
            pHcoPT.setIndMobile(true);
            pHcoPT.setAccion(strAccion);
            pHcoPT.setFecHorActExtended(new java.sql.Date(new java.util.Date().getTime()));  
            pHcoPT.setCodUsuAct(Long.toString(header.getUser().getId()));
            pHcoPT.setFechaDescargaExtended(dFechaDescarga);
            pHcoPT.setTabletOrigen(rq.getCodTablet());
            pHcoPT.setUserOrigen(header.getUser().getId());

            // Observations of the earlier action are cleared so they are not repeated on the
            // download entry.
            pHcoPT.setNullObservaciones();
            pHcoPT.setModMobile(true);
            pHcoPT.insert(object.getConnection());     
          }
          // Commits the download even when no history row existed. Because this happens before the
          // detail queries, a later failure does not undo the download that was recorded.
          object.commit();          
        }
      }
  
    //Obtenemos los datos del detalle de la PT
    Object[][] obQueryValue = new Object[7][1];

    // Recorro todos los datos y los voy situando en unas variables u otras segun corresponda
    iterator = null;
    record = null;

    // Queries 0 to 5 each take a single argument, the permit id, in the row that matches their
    // position in the method.
    obQueryValue[0][0]= rq.getIdPt();
    obQueryValue[1][0]= rq.getIdPt();
    obQueryValue[2][0]= rq.getIdPt();
    obQueryValue[3][0]= rq.getIdPt();
    obQueryValue[4][0]= rq.getIdPt();
    obQueryValue[5][0]= rq.getIdPt();
    // The seventh query takes three arguments, so its row is replaced by a larger array: the
    // permit id followed by the fixed values -1 and 0.
    Object[] objAux = new Object[3];
    obQueryValue[6]   = objAux;
    obQueryValue[6][0]= rq.getIdPt();
    obQueryValue[6][1]= (-1);
    obQueryValue[6][2]= 0;
    
    // Returns one list per query, in the order the queries run in the method; each list holds
    // Object[] rows.
    vecQS = CenOpeQuerySystemHelper.callQuerySystem(obQueryValue,sMethodName,header);

    // A null result skips all handlers, and the result sections they would have filled stay empty.
    if (vecQS != null)
    {
      for(i = 0; i < vecQS.size(); i++) {
              List queryNumber = (List)vecQS.get(i);
              iterator = queryNumber.iterator();

              while (iterator.hasNext()) {
                        record = (Object[])iterator.next();
                        // Case 0 is the common header, 1 equipment conditions, 2 conditions and
                        // means, 3 the LAA definition, 4 history, 5 general information and 6 LAA
                        // tests. Any further list is ignored. Case 3 runs before case 6, which
                        // matters because both increase the shared card counter.
                        switch (i) {
                          case  0:	
                                    queryInfoComun(record);
                                    break;                          
                          case  1:	
                                    queryGestionCondicionEquipo(record);
                                    break;                          
                          case 2:	
                                    queryInfoCyMs(record, header);
                                    break; 
                          case 3:	
                                    queryGestionDefinicionLaa(record, object, rq.getIdPt(), header);
                                    break;
                          case  4:
                                    queryGestionHistoricos(record);
                                    break;                          
                          case  5:
                                    queryGestionInfGeneral(record);
                                    break;                          
                          case  6:
                                    queryGestionLaaPruebas(record, object);
                                    break;                          
                          default:	 
                                    break;
                        }
                }
          }
        }
        
    //Cargamos en la estructura final todas las listas
    this.rs.setCenOpePtMobileDetalleHistorico(this.myCenOpePtMobileDetalleHistoricoResult);
    this.myCenOpePtMobileDetalleCondicionEquipoResult.setListCondicionesEquipo(this.myListCondicionesEquipo);
    this.rs.setCenOpePtMobileDetalleCondicionEquipo(this.myCenOpePtMobileDetalleCondicionEquipoResult);
    this.myCenOpePtMobileDetalleLaaResult.setListLaa(this.myListLaa);
    this.rs.setCenOpePtMobileDetalleLaa(this.myCenOpePtMobileDetalleLaaResult);
    this.myCenOpePtMobileDetalleLaaPruebas.setListLaa(this.myListLaaPruebas);
    this.rs.setCenOpePtMobileDetalleLaaPruebas(this.myCenOpePtMobileDetalleLaaPruebas);
    // OTs are loaded before the not-found check below, so a missing permit still triggers the OT
    // search and the interface call before InvalidResult is thrown.
    getListOT(object, header, rq.getIdPt());
    // This guard turns "zero or several permits" into InvalidResult, which the catch below maps to
    // the InvalidResult bundle message. The loaders that follow unbox these values and rely on it.
    if (codElementoPT == null || idEstadoPT == null || indDescargoAut == null) {
      throw new InvalidResult();
    }
    // The destination states depend on the permit's current state and on whether it has a
    // discharge for the authoriser.
    getListCambioEstodo(header, idEstadoPT, indDescargoAut);
    getListTipoAccion();
    getListAgenteDescargo(header, codElementoPT.longValue());
    getListCondEquipos(header, codElementoPT.longValue());
    CenbdtTabla pVista = null;
    String strCodigo = "";
    ICenOpePTMobileDetallePTResult.ListaAccionesSecuencias.AccSecLev accSecLev = null;
    ICenOpePTMobileDetallePTResult.ListaAccionesSecuencias.AccSecEjec accSecEjec = null;

    // Se escapan las comillas del idioma para no alterar la consulta
    String strIdiomaSql = String.valueOf(header.getLanguage().getLanguageCode()).replace("'", "''");
    // Reads every OE4 row in the user's language together with the language-neutral rows (null
    // COD_IDIOMA), and these rows become the lists of execution and lifting sequence actions.
    Vector vTabla = CenbdtTabla.search(object.getConnection(), "IDTAB = 'OE4' AND "
  		+ "(COD_IDIOMA = '"+ strIdiomaSql + "' OR COD_IDIOMA IS NULL)", "");
    ICenOpePTMobileDetallePTResult.ListaAccionesSecuencias lAccSecuencias = new ICenOpePTMobileDetallePTResult.ListaAccionesSecuencias();
    for (int i1 = 0; i1 < vTabla.size(); i1++){
  	  pVista = (CenbdtTabla)vTabla.get(i1);
  	  strCodigo = pVista.getCodAlter();
  	  // Rows are sorted by a substring of their code. A code that contains both markers is added
  	  // to both lists, and a code that contains neither is skipped.
  	  if (strCodigo.contains("SEC_EJEC")){
  		  accSecEjec = new ICenOpePTMobileDetallePTResult.ListaAccionesSecuencias.AccSecEjec();
  		  accSecEjec.setCodigo(strCodigo);
  		  accSecEjec.setDescripcion(pVista.getDes());
  		  accSecEjec.setOrden(pVista.getOrden());
  		  accSecEjec.setDesLarga(pVista.getDesLarga());
  		  lAccSecuencias.addAccSecEjec(accSecEjec);
  	  }
  	  if (strCodigo.contains("SEC_LEV")){
  		  accSecLev = new ICenOpePTMobileDetallePTResult.ListaAccionesSecuencias.AccSecLev();
  		  accSecLev.setCodigo(strCodigo);
  		  accSecLev.setDescripcion(pVista.getDes());
  		  accSecLev.setOrden(pVista.getOrden());
  		  accSecLev.setDesLarga(pVista.getDesLarga());
  	      lAccSecuencias.addAccSecLev(accSecLev);
  	  }
    }
    this.rs.setListaAccionesSecuencias(lAccSecuencias);
    // The three template ids come from CenOpeShared and do not depend on the permit.
    this.rs.setIdPlantillaLaa(CenOpeShared.getCodInformePlantillaAccAislam());
    this.rs.setIdPlantillaLaaPruebas(CenOpeShared.getCodInformePlantillaAccAislamPru());
    this.rs.setIdPlantillaSolicPt(CenOpeShared.getCodInformePlantillaSolicitudPT());     
    // Stores the signature lock flags for the permit's central and this permit; when several rows
    // come back, the last one wins.
    getFirmasConfigBloqueo(header, codElementoPT.longValue() , rq.getIdPt());
    this.rs.setIdCentral(CenOpePtccHelper.obtainCentral(codElementoPT.longValue(), header));
    // Only a run that reaches this line leaves a result for getResult; every exception path ends
    // before it.
    object.setBusinessObject(this.rs);
    // Fin de la lógica de acceso a datos	

  }
  catch (BusinessRuleException ex)
  {
    // The error description serves as both key and literal.
    String idError = ex.getErrorDescription();
    String literal = idError;
    throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, idError, literal);
  }
  catch (InvalidRequest e) {
    // The bundle message is formatted with 0 as its single argument, and the same is done for
    // GcqsQuerySystemException below.
    String key = "InvalidXMLFormat";
    String message = String_helper.format(object.getBundleValue(key), new Integer(0));
    throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, key, message);
  }
  catch (MissingMandatoryFieldException e)
  {
    // Only this exception type is logged before being translated; it is logged with a timestamp of
    // the moment it was caught.
    logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
    String key = "MissingMandatoryFieldInRequestXML";
    String message = object.getBundleValue(key);
    throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, key, message);
  }
  catch (InvalidValueFormatException e)
  {
    String key = "InvalidRequestXMLFormat";
    String message = object.getBundleValue(key);
    throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, key, message);
  }
  catch (InvalidResult e) {
    // Reached when no single permit matched, and also when a handler or helper throws
    // InvalidResult.
    String message = object.getBundleValue("InvalidResult");
    throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, "InvalidResult", message);
  }
  catch (GcgcCorruptedRegisterException e) {
    String key = "GcgcCorruptedRegisterException";
    String message = object.getBundleValue(key);
    throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, key, message);
  }
  catch (GcqsQuerySystemException e) {
    String key = "GcqsQuerySystemException";
    String message = String_helper.format(object.getBundleValue(key), new Integer(0));
    throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, key, message);
  }
  catch (ParseException e) {
	  // A date that fails to parse in the history or general-information rows is only printed. The
	  // method then returns normally without calling setBusinessObject.
	  e.printStackTrace();
  }
  catch (SQLException e) {
	  // SQL failures from the searches, the updates and the result-set reads are reported under
	  // the corrupted-register key and message.
	  String key = "GcgcCorruptedRegisterException";
	  String message = object.getBundleValue(key);
	  throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, key, message);		
  }
}

/**
 * Loads every equipment condition of the permit's central, not only those chosen for the permit,
 * and stores them as (code, name) pairs on the result.
 */
@SuppressWarnings("unchecked")
private void getListCondEquipos(CenOpeRqHeaderData header, Long lIdNodo)
throws InvalidResult, CenBusinessRuleException
{
Iterator iterator = null;
long lCentral = 0;

// Obtenemos la Central a partir del Código Funcional.
lCentral = CenOpePtccHelper.obtainCentral(lIdNodo, header);

final Object[][] obQueryValue = new Object[1][1];
obQueryValue[0][0] = lCentral;

ICenOpePTMobileDetallePTResult.ListaCondicionesEquipo rsLstCondEquip = new ICenOpePTMobileDetallePTResult.ListaCondicionesEquipo();
ICenOpePTMobileDetallePTResult.ListaCondicionesEquipo.CondicionesEquipo rsCondEquip = null;
List lCondEquipos = CenOpeQuerySystemHelper.callQuerySystem(obQueryValue, "CENOPE_MET_PTCC_GET_TODAS_CONDICIONES_EQUIPO", header);
// Resultado de la querySystem con todas las condiciones de equipo.
final List lCondEquip = (List)lCondEquipos.get(0);

// Recorro los resultados y los voy situando en unas variables u otras según corresponda.
iterator = lCondEquip.iterator();
Object[] obj = null;
while (iterator.hasNext())
{
	rsCondEquip = new ICenOpePTMobileDetallePTResult.ListaCondicionesEquipo.CondicionesEquipo();
		obj =(Object[])iterator.next();
		// Column 0 must hold a numeric code and column 1 a name; a null in either would fail on
		// toString.
		rsCondEquip.setCodCondicion(Long.valueOf(obj[0].toString()));
		rsCondEquip.setNombreCondicion(obj[1].toString());
		rsLstCondEquip.addCondicionesEquipo(rsCondEquip);
	}

rs.setListaCondicionesEquipo(rsLstCondEquip);

}

/**
 * Runs the lockbox and key query for the permit and copies the lockbox and the role keys into the
 * LAA header section. When several rows match, later rows overwrite earlier ones, so the last
 * matching row decides each value.
 */
@SuppressWarnings("unchecked")
private void getConsginaCandados(CenOpeRqHeaderData header,  Long lIdPt)  throws InvalidResult, CenBusinessRuleException, SQLException
{
	Iterator iterator = null;
	String strLlave = null; 
	String strBuzon = null;
	long lIdLlave = 0;
	
	final Object[][] obQueryValue = new Object[1][1];
	// The query takes only the permit id, so each call returns the same rows no matter which LAA
	// row triggered it.
	obQueryValue[0][0] = lIdPt;

	List lDatas = CenOpeQuerySystemHelper.callQuerySystem(obQueryValue, "CENOPE_MET_PTCC_OBTENER_CONSIGNAS_CANDADOS", header);
	
	// Hago la querySystem para obtener los datos.
	final List lConsigCand = (List)lDatas.get(0);

	// Recorro los resultados y los voy situando en unas variables u otras según corresponda.
	iterator = lConsigCand.iterator();
	Object[] obj = null;
	while (iterator.hasNext())
	{
	obj =(Object[])iterator.next();

			// Column 1 is the lockbox device and column 0 its id; both are copied on every row.
			strBuzon = obj[1].toString();
		if (strBuzon != null)
		{
			this.myCenOpePtMobileDetalleLaaResult.setDispositivo(strBuzon);
		}		
		if(obj[0] != null)
		{
			this.myCenOpePtMobileDetalleLaaResult.setIdBuzon(new Long(obj[0].toString()));
		}			
		//LITERAL AUTORIZANTE
		if(obj[4].toString().equalsIgnoreCase(CenOpeComunHelper.obtenerErrorCli("LiteralAutorizante", header.getCountry().getCountryCode(), header.getConn())))
		{
			// For a matching role, column 3 gives the key label and column 2 its numeric id, which
			// must parse as a long.
			strLlave = obj[3].toString();
			if(strLlave != null)
			{
				this.myCenOpePtMobileDetalleLaaResult.setLlaveAutorizante(strLlave);
			}
			lIdLlave = Long.valueOf(obj[2].toString()).longValue();
			this.myCenOpePtMobileDetalleLaaResult.setIdLlaveAuto(lIdLlave);
		}
		//LITERAL EJECUTOR
		if(obj[4].toString().equalsIgnoreCase(CenOpeComunHelper.obtenerErrorCli("LiteralEjecutor", header.getCountry().getCountryCode(), header.getConn())))
		{
			strLlave = obj[3].toString();
			if(strLlave != null)
			{	
				this.myCenOpePtMobileDetalleLaaResult.setLlaveEjecutor(strLlave);
			}
			lIdLlave = Long.valueOf(obj[2].toString()).longValue();
			this.myCenOpePtMobileDetalleLaaResult.setIdLlaveEjec(lIdLlave);
		}	
		//LITERAL INTERLOCUTOR
		if(obj[4].toString().equalsIgnoreCase(CenOpeComunHelper.obtenerErrorCli("LiteralInterlocutor", header.getCountry().getCountryCode(), header.getConn())))
		{
			strLlave = obj[3].toString();
			if(strLlave != null)
			{
				this.myCenOpePtMobileDetalleLaaResult.setLlaveEjecutor(strLlave);
			}
			lIdLlave = Long.valueOf(obj[2].toString()).longValue();
			this.myCenOpePtMobileDetalleLaaResult.setIdLlaveEjec(lIdLlave);  
		}		
	} // Fin del while
}

/**
 * Builds the common header block from a query-0 row and replaces any block set before, so with
 * several rows the last one wins.
 */
private void queryInfoComun(Object[] record)
		throws CenBusinessRuleException,
		InvalidResult {
	ICenOpePTMobileDetallePTResult.CenOpePtMobileDetalleInfoComun myCenOpePtMobileDetalleInfoComunResult =
		new ICenOpePTMobileDetallePTResult.CenOpePtMobileDetalleInfoComun();

	// Columns 0 to 7 map in order to scope, permit code, state label, state id, optimistic lock,
	// mobile flag, tablet and mobile user. Numeric columns must parse as longs when present.
	if(record[0] != null) myCenOpePtMobileDetalleInfoComunResult.setAlcance(record[0].toString());
	if(record[1] != null) myCenOpePtMobileDetalleInfoComunResult.setCodPermiso(record[1].toString());
	if(record[2] != null) myCenOpePtMobileDetalleInfoComunResult.setEstadoPermiso(record[2].toString());
	if(record[3] != null) myCenOpePtMobileDetalleInfoComunResult.setIdEstado(Long.valueOf(record[3].toString()));
	if(record[4] != null) myCenOpePtMobileDetalleInfoComunResult.setOptimistLock(Long.valueOf(record[4].toString()));
	if(record[5] != null) myCenOpePtMobileDetalleInfoComunResult.setIndMobile(Long.valueOf(record[5].toString()));
	if(record[6] != null) myCenOpePtMobileDetalleInfoComunResult.setTabletMobile(record[6].toString());
	if(record[7] != null) myCenOpePtMobileDetalleInfoComunResult.setUsuarioMobile(record[7].toString());

	this.rs.setCenOpePtMobileDetalleInfoComun(myCenOpePtMobileDetalleInfoComunResult);
	
	// Column 8 is set directly on the result, not on the info block, and only when present.
	if(record[8] != null) this.rs.setAplicaGestionFirmas(Long.valueOf(record[8].toString()));
	
}

/**
 * Each query-1 row adds one condition to the shared list. The free-text fields in columns 6 to 8
 * are section-wide, so the last row that carries them wins.
 */
private void queryGestionCondicionEquipo(Object[] record)
		throws CenBusinessRuleException,
		InvalidResult {
	ICenOpePTMobileDetallePTResult.CenOpePtMobileDetalleCondicionEquipo.ListCondicionesEquipo.CondicionesEquipo myCondicionesEquipo =
		new ICenOpePTMobileDetallePTResult.CenOpePtMobileDetalleCondicionEquipo.ListCondicionesEquipo.CondicionesEquipo();

	if(record[0] != null) myCondicionesEquipo.setCodCondicion(Long.parseLong(record[0].toString()));
	if(record[1] != null) myCondicionesEquipo.setNombreCondicion(record[1].toString());
	// Column 2 is skipped; column 3 is the condition indicator, parsed as an int.
	if(record[3] != null) myCondicionesEquipo.setIndCondicion(Integer.parseInt(record[3].toString()));

	this.myListCondicionesEquipo.addCondicionesEquipo(myCondicionesEquipo);
	
	if(record[6] != null) this.myCenOpePtMobileDetalleCondicionEquipoResult.setOtros(record[6].toString());
	if(record[7] != null) this.myCenOpePtMobileDetalleCondicionEquipoResult.setMediciones(record[7].toString());
	if(record[8] != null) this.myCenOpePtMobileDetalleCondicionEquipoResult.setObservacionesEquipo(record[8].toString());
	
}

/**
 * Copies a query-2 row into a conditions-and-means block. When its id is positive, it also runs a
 * second query-system method for the safety instructions and risk checks tied to that id, then
 * attaches the block to the result.
 */
private void queryInfoCyMs(Object[] record, CenOpeRqHeaderData header)
		throws CenBusinessRuleException,
		InvalidResult, GcqsQuerySystemException, SQLException  {
	ICenOpePTMobileDetallePTResult.CenOpePtMobileDetalleCondicionesMedios myCenOpePtMobileDetalleCondicionesMediosResult =
		new ICenOpePTMobileDetallePTResult.CenOpePtMobileDetalleCondicionesMedios();
	
	GcqsQuerySystem querySystem = null;
	ResultSet resultSet = null;
	String strMethod = "";
	String strQryInstr = "";
	String strQryRiesgosList = "";	
	
	try {

		// Columns that are skipped here (2, 5, 8, 14 and 17 to 19) are not read by this handler;
		// each column that is present must parse to the type of its setter.
		if(record[0] != null) myCenOpePtMobileDetalleCondicionesMediosResult.setIdCondMedios(Long.valueOf(record[0].toString()));
		if(record[1] != null) myCenOpePtMobileDetalleCondicionesMediosResult.setIndRecursoPreventivo(Integer.valueOf(record[1].toString()));
		if(record[3] != null) myCenOpePtMobileDetalleCondicionesMediosResult.setUsuarioRecursoPreventivo(record[3].toString());
		if(record[4] != null) myCenOpePtMobileDetalleCondicionesMediosResult.setIndPreventivoSupervision(Integer.valueOf(record[4].toString()));
		if(record[6] != null) myCenOpePtMobileDetalleCondicionesMediosResult.setUsuarioPreventivoSupervision(record[6].toString());
		if(record[7] != null) myCenOpePtMobileDetalleCondicionesMediosResult.setIndTecPrevencion(Integer.valueOf(record[7].toString()));
		if(record[9] != null) myCenOpePtMobileDetalleCondicionesMediosResult.setUsuarioTecPrevencion(record[9].toString());
		if(record[10] != null) myCenOpePtMobileDetalleCondicionesMediosResult.setTextoPeligrosidad(record[10].toString());
		if(record[11] != null) myCenOpePtMobileDetalleCondicionesMediosResult.setAusenciaTension(Long.valueOf(record[11].toString()));
		if(record[12] != null) myCenOpePtMobileDetalleCondicionesMediosResult.setEvaluacionRiesgos(Long.valueOf(record[12].toString()));
		if(record[13] != null) myCenOpePtMobileDetalleCondicionesMediosResult.setIndPeligrosidad(Integer.valueOf(record[13].toString()));
		if(record[15] != null) myCenOpePtMobileDetalleCondicionesMediosResult.setUsuarioFirmaPeligrosidad(record[15].toString());
		if(record[16] != null) myCenOpePtMobileDetalleCondicionesMediosResult.setIndRiesgosEspeciales(Integer.valueOf(record[16].toString()));
		if(record[20] != null) myCenOpePtMobileDetalleCondicionesMediosResult.setUsuarioFirmaJefeAutor(record[20].toString());
		if(record[21] != null) myCenOpePtMobileDetalleCondicionesMediosResult.setUsuarioFirmaJefeSolic(record[21].toString());
		if(record[22] != null) myCenOpePtMobileDetalleCondicionesMediosResult.setUsuarioFirmaJefeOm(record[22].toString());
		if(record[23] != null) myCenOpePtMobileDetalleCondicionesMediosResult.setEjecutorAusenciaTension(Long.valueOf(record[23].toString()));
		if(record[24] != null) myCenOpePtMobileDetalleCondicionesMediosResult.setIndFirmaRecPreventivo(Long.valueOf(record[24].toString()));
		if(record[25] != null) myCenOpePtMobileDetalleCondicionesMediosResult.setIndFirmaPrevSupervision(Long.valueOf(record[25].toString()));
		if(record[26] != null) myCenOpePtMobileDetalleCondicionesMediosResult.setIndFirmaTecPrevencion(Long.valueOf(record[26].toString()));
		if(record[27] != null) myCenOpePtMobileDetalleCondicionesMediosResult.setIndFirmaEspPeligr(Long.valueOf(record[27].toString()));		
		if(record[28] != null) myCenOpePtMobileDetalleCondicionesMediosResult.setIndFirmaJefeAuto(Long.valueOf(record[28].toString()));
		if(record[29] != null) myCenOpePtMobileDetalleCondicionesMediosResult.setIndFirmaJefeSolic(Long.valueOf(record[29].toString()));
		if(record[30] != null) myCenOpePtMobileDetalleCondicionesMediosResult.setIndFirmaJefeOm(Long.valueOf(record[30].toString()));
		if(record[31] != null) myCenOpePtMobileDetalleCondicionesMediosResult.setIndFirmaAusenciaTension(Long.valueOf(record[31].toString()));
		
		if(record[32] != null) myCenOpePtMobileDetalleCondicionesMediosResult.setTextoInstrucciones(record[32].toString());
		if(record[33] != null) myCenOpePtMobileDetalleCondicionesMediosResult.setTextoMedios(record[33].toString());
		if(record[34] != null) myCenOpePtMobileDetalleCondicionesMediosResult.setTextoRiesgos(record[34].toString());
		
		// Unlike the guarded setters above, this line needs column 0 to be present and numeric; it
		// fails on a null before the block is attached.
		long lIdCondMedios = Long.valueOf(record[0].toString()).longValue();
		
		// With an id of zero or less, no instructions or risks are loaded and the block is
		// attached with only the fields copied above.
		if(lIdCondMedios >0)  {
			strMethod =  "CENOPE_MET_PTCC_GET_INSTR_SEG_RIESGOS_CYMS";
			strQryInstr = "CENOPE_QRY_GET_INSTR_SEG_BY_COND";
			strQryRiesgosList = "CENOPE_QRY_PTCC_GET_CONDICIONES_RIESGOS_LIST_DET";
			

			Log.getInstance().trace("Ejecutar método: " + strMethod);
			
			// Método propio para obtener instrucciones de seguridad y riesgos de Condiciones y Medios
			
			Vector vecArgumentsValues = new Vector();
			
			Vector vecArgumentsForQuery = null;
			
			vecArgumentsForQuery = new Vector(1);   
			vecArgumentsForQuery.add(String.valueOf(lIdCondMedios));
			vecArgumentsValues.add(vecArgumentsForQuery);
			
			vecArgumentsForQuery = new Vector(1);   
			vecArgumentsForQuery.add(String.valueOf(lIdCondMedios));
			vecArgumentsValues.add(vecArgumentsForQuery);
			
			final String vParametersOut = null;
			// The query system runs in the user's language and country; the extra numeric
			// arguments are passed as zero.
			querySystem = new GcqsQuerySystem(strMethod,vecArgumentsValues,0,vParametersOut,0, header.getLanguage().getLanguageCode(), header.getCountry().getCountryCode()); 
			
			querySystem.setConnection(header.getConn());
			querySystem.execute();            
			// Result sets are taken by query name, so the names must match the queries defined in
			// the method.
			resultSet = querySystem.getResultSet(strQryInstr);
		
       
			while(resultSet.next()){
			    ICenOpePTMobileDetallePTResult.CenOpePtMobileDetalleCondicionesMedios.InstruccionesSeguridad.InstrSeg rsInst = new ICenOpePTMobileDetallePTResult.CenOpePtMobileDetalleCondicionesMedios.InstruccionesSeguridad.InstrSeg();				
			
				rsInst.setIdDocum(resultSet.getLong("ID_DOCUM"));
				rsInst.setCodDocum(resultSet.getString("COD_DOCUM"));
				rsInst.setTituloDocum(resultSet.getString("TITULO_DOCUM"));
				rsInst.setSeleccionado(resultSet.getLong("CHECK_INSTR"));
				
				// The instruction list is an instance field, so rows appended for an earlier
				// condition record stay in it.
				this.rsListInstr.addInstrSeg(rsInst);
			}

			myCenOpePtMobileDetalleCondicionesMediosResult.setInstruccionesSeguridad(this.rsListInstr);
     
       
			// This reassigns resultSet, so the finally block closes only the risk result set
			// explicitly, after the statements have been closed.
			resultSet = querySystem.getResultSet(strQryRiesgosList);
			while(resultSet.next()){
				ICenOpePTMobileDetallePTResult.CenOpePtMobileDetalleCondicionesMedios.ListaRiesgosMedios.Riesgo rsRiesgo = new ICenOpePTMobileDetallePTResult.CenOpePtMobileDetalleCondicionesMedios.ListaRiesgosMedios.Riesgo();				
				
				rsRiesgo.setIdChksRiesgos(resultSet.getLong("ID_CHKS_RIESGOS"));
				rsRiesgo.setIdCondMedRiesgos(resultSet.getLong("ID_COND_MEDIOS_RIESGO"));
				rsRiesgo.setDesChksRiesgos(resultSet.getString("DESCRIPCION"));
				rsRiesgo.setFlgValue(resultSet.getInt("FLG_VALUE"));
				rsRiesgo.setTipo(resultSet.getLong("TIPO"));		
				rsRiesgo.setOrden(resultSet.getLong("ORDEN"));				
				
				this.rsListRiesgosMedios.addRiesgo(rsRiesgo);
			}
			myCenOpePtMobileDetalleCondicionesMediosResult.setListaRiesgosMedios(this.rsListRiesgosMedios);
		
		}	
		this.rs.setCenOpePtMobileDetalleCondicionesMedios(myCenOpePtMobileDetalleCondicionesMediosResult);
	}finally {
		if (querySystem != null) {
			querySystem.closeStatements();
		}  
		if (resultSet != null) {
			resultSet.close();
		}
	}
}

/**
 * Turns one query-3 row into an LAA entry. For each execution or lifting flag equal to 1 it adds
 * that check's long description to a semicolon-separated summary, then refreshes the lockbox and
 * key data and appends the entry to the shared LAA list.
 */
@SuppressWarnings("unchecked")
private void queryGestionDefinicionLaa(Object[] record, ExecuteObject object, long lIdPt, CenOpeRqHeaderData header)
		throws CenBusinessRuleException,
		InvalidResult, SQLException, InvalidRequest {
	   
	ICenOpePTMobileDetallePTResult.CenOpePtMobileDetalleLaa.ListLaa.Laa myLaa =
		new ICenOpePTMobileDetallePTResult.CenOpePtMobileDetalleLaa.ListLaa.Laa();
	
    String ejecucion = "";
    String levantamiento = "";

	
	// The order indicators belong to the LAA section as a whole and are rewritten by every row, so
	// the last row's values remain.
	if(record[0] != null) myCenOpePtMobileDetalleLaaResult.setIndOrdenEjecucion(Integer.parseInt(record[0].toString()));
	if(record[1] != null) myCenOpePtMobileDetalleLaaResult.setIndOrdenLevantamiento(Integer.parseInt(record[1].toString()));
	if(record[2] != null) myLaa.setNombreEquipo(record[2].toString());
	if(record[3] != null) myLaa.setKksLaa(record[3].toString());
	if(record[4] != null) myLaa.setSecEjec(Long.parseLong(record[4].toString()));
	if(record[5] != null) myLaa.setSecLev(Long.parseLong(record[5].toString()));
	if(record[6] != null) {
		     myLaa.setTipoTarjeta(record[6].toString());
		     // Only card type "T" increases the counter. The counter is shared with the test rows,
		     // and the total is stored again on every increment.
		     if("T".equals(record[6].toString())){
		    	 this.totalTarjetas++;
		    	 this.myCenOpePtMobileDetalleLaaResult.setTotalTarjetas(this.totalTarjetas);
		     }
	}
	if(record[7] != null) myLaa.setNumeroTarjeta(Integer.parseInt(record[7].toString()));
	// The flag must parse as an int and equal 1; 0 or any other value leaves both the summary and
	// the matching setter untouched. Each set flag costs one OE4 lookup.
	if(record[8] != null && (Integer.parseInt(record[8].toString()) == 1)){
		String name=obtenerDesCheck(object, "SEC_EJEC_VALV_AB", object.getRequest().getLanguage().getLanguageCode());
		// Example: with columns 8 and 11 both set to 1, ejecucion becomes the VALV_AB description,
		// then ";", then the INT_AB description, with no trailing separator.
		if(ejecucion.equals("")){
			ejecucion = ejecucion.concat(name);
		}else{
			ejecucion = ejecucion.concat(";").concat(name);
		}
		myLaa.setSecEjecValvAb(new Long(record[8].toString()));
	}
	if(record[9] != null && (Integer.parseInt(record[9].toString()) == 1)){
		String name=obtenerDesCheck(object, "SEC_EJEC_VALV_CE", object.getRequest().getLanguage().getLanguageCode());
		if(ejecucion.equals("")){
			ejecucion = ejecucion.concat(name);
		}else{
			ejecucion = ejecucion.concat(";").concat(name);
		}
		myLaa.setSecEjecValvCe(new Long(record[9].toString()));
	}
	if(record[10] != null && (Integer.parseInt(record[10].toString()) == 1)){
		String name=obtenerDesCheck(object, "SEC_EJEC_VALV_BL", object.getRequest().getLanguage().getLanguageCode());
		if(ejecucion.equals("")){
			ejecucion = ejecucion.concat(name);
		}else{
			ejecucion = ejecucion.concat(";").concat(name);
		}
		myLaa.setSecEjecValvBl(new Long(record[10].toString()));		
	}
	if(record[11] != null && (Integer.parseInt(record[11].toString()) == 1)){
		String name=obtenerDesCheck(object, "SEC_EJEC_INT_AB", object.getRequest().getLanguage().getLanguageCode());
		if(ejecucion.equals("")){
			ejecucion = ejecucion.concat(name);
		}else{
			ejecucion = ejecucion.concat(";").concat(name);
		}
		myLaa.setSecEjecIntAb(new Long(record[11].toString()));		
	}
	if(record[12] != null && (Integer.parseInt(record[12].toString()) == 1)){
		String name=obtenerDesCheck(object, "SEC_EJEC_INT_CE", object.getRequest().getLanguage().getLanguageCode());
		if(ejecucion.equals("")){
			ejecucion = ejecucion.concat(name);
		}else{
			ejecucion = ejecucion.concat(";").concat(name);
		}
		myLaa.setSecEjecIntCe(new Long(record[12].toString()));		
	}
	if(record[13] != null && (Integer.parseInt(record[13].toString()) == 1)){
		String name=obtenerDesCheck(object, "SEC_EJEC_INT_EX", object.getRequest().getLanguage().getLanguageCode());
		if(ejecucion.equals("")){
			ejecucion = ejecucion.concat(name);
		}else{
			ejecucion = ejecucion.concat(";").concat(name);
		}
		myLaa.setSecEjecIntEx(new Long(record[13].toString()));		
	}
	if(record[14] != null && (Integer.parseInt(record[14].toString()) == 1)){
		String name=obtenerDesCheck(object, "SEC_EJEC_INT_PT", object.getRequest().getLanguage().getLanguageCode());
		if(ejecucion.equals("")){
			ejecucion = ejecucion.concat(name);
		}else{
			ejecucion = ejecucion.concat(";").concat(name);
		}
		myLaa.setSecEjecIntPt(new Long(record[14].toString()));		
	}
	if(record[15] != null && (Integer.parseInt(record[15].toString()) == 1)){
		String name=obtenerDesCheck(object, "SEC_EJEC_INT_BL", object.getRequest().getLanguage().getLanguageCode());
		if(ejecucion.equals("")){
			ejecucion = ejecucion.concat(name);
		}else{
			ejecucion = ejecucion.concat(";").concat(name);
		}
		myLaa.setSecEjecIntBl(new Long(record[15].toString()));		
	}	
    
	//Metemos la cadena ejecución formada
	myLaa.setEjecucion(ejecucion);
	
	// Columns 16 to 23 repeat the same pattern for the lifting checks and build the levantamiento
	// summary separately.
	if(record[16] != null && (Integer.parseInt(record[16].toString()) == 1)){
		String name=obtenerDesCheck(object, "SEC_LEV_VALV_AB", object.getRequest().getLanguage().getLanguageCode());
		if(levantamiento.equals("")){
			levantamiento = levantamiento.concat(name);
		}else{
			levantamiento = levantamiento.concat(";").concat(name);
		}
		myLaa.setSecLevValvAb(new Long(record[16].toString()));		
	}
	if(record[17] != null && (Integer.parseInt(record[17].toString()) == 1)){
		String name=obtenerDesCheck(object, "SEC_LEV_VALV_CE", object.getRequest().getLanguage().getLanguageCode());		
		if(levantamiento.equals("")){
			levantamiento = levantamiento.concat(name);
		}else{
			levantamiento = levantamiento.concat(";").concat(name);
		}
		myLaa.setSecLevValvCe(new Long(record[17].toString()));		
	}
	if(record[18] != null && (Integer.parseInt(record[18].toString()) == 1)){
		String name=obtenerDesCheck(object, "SEC_LEV_VALV_BL", object.getRequest().getLanguage().getLanguageCode());		
		if(levantamiento.equals("")){
			levantamiento = levantamiento.concat(name);
		}else{
			levantamiento = levantamiento.concat(";").concat(name);
		}
		myLaa.setSecLevValvBl(new Long(record[18].toString()));	
	}
	if(record[19] != null && (Integer.parseInt(record[19].toString()) == 1)){
		String name=obtenerDesCheck(object, "SEC_LEV_INT_AB", object.getRequest().getLanguage().getLanguageCode());
		if(levantamiento.equals("")){
			levantamiento = levantamiento.concat(name);
		}else{
			levantamiento = levantamiento.concat(";").concat(name);
		}
		myLaa.setSecLevIntAb(new Long(record[19].toString()));		
	}
	if(record[20] != null && (Integer.parseInt(record[20].toString()) == 1)){
		String name=obtenerDesCheck(object, "SEC_LEV_INT_CE", object.getRequest().getLanguage().getLanguageCode());
		if(levantamiento.equals("")){
			levantamiento = levantamiento.concat(name);
		}else{
			levantamiento = levantamiento.concat(";").concat(name);
		}
		myLaa.setSecLevIntCe(new Long(record[20].toString()));		
	}
	if(record[21] != null && (Integer.parseInt(record[21].toString()) == 1)){
		String name=obtenerDesCheck(object, "SEC_LEV_INT_EX", object.getRequest().getLanguage().getLanguageCode());
		if(levantamiento.equals("")){
			levantamiento = levantamiento.concat(name);
		}else{
			levantamiento = levantamiento.concat(";").concat(name);
		}
		myLaa.setSecLevIntEx(new Long(record[21].toString()));		
	}
	if(record[22] != null && (Integer.parseInt(record[22].toString()) == 1)){
		String name=obtenerDesCheck(object, "SEC_LEV_INT_PT", object.getRequest().getLanguage().getLanguageCode());
		if(levantamiento.equals("")){
			levantamiento = levantamiento.concat(name);
		}else{
			levantamiento = levantamiento.concat(";").concat(name);
		}
		myLaa.setSecLevIntPt(new Long(record[22].toString()));		
	}
	if(record[23] != null && (Integer.parseInt(record[23].toString()) == 1)){
		String name=obtenerDesCheck(object, "SEC_LEV_INT_BL", object.getRequest().getLanguage().getLanguageCode());
		if(levantamiento.equals("")){
			levantamiento = levantamiento.concat(name);
		}else{
			levantamiento = levantamiento.concat(";").concat(name);
		}
		myLaa.setSecLevIntBl(new Long(record[23].toString()));		
	}
	
	//Metemos la cadena levantamiento formada
	myLaa.setLevantamiento(levantamiento);
	if(record[24] != null) myLaa.setNumCandado(record[24].toString());
	if(record[25] != null) myLaa.setObservaciones(record[25].toString());
	if(record[26] != null) myLaa.setCheckHechoLev(Integer.valueOf(record[26].toString()));
	if(record[27] != null) myLaa.setAgenteDescLev(record[27].toString());
	if(record[28] != null) myLaa.setCheckHechoEjec(Integer.valueOf(record[28].toString()));
	if(record[29] != null) myLaa.setAgenteDescEjec(record[29].toString());
	if(record[32] != null) myLaa.setOptimistLock(Long.valueOf(record[32].toString()));
	
  // Timestamp.valueOf needs the JDBC text form yyyy-mm-dd hh:mm:ss[.fff] and throws
  // IllegalArgumentException otherwise. Column 35 is the execution time and column 34 the lifting
  // time.
  if(record[35] != null) myLaa.setSecEjecFechaHecho(Timestamp.valueOf(record[35].toString()));
  if(record[34] != null) myLaa.setSecLevFechaHecho(Timestamp.valueOf(record[34].toString()));
  // Columns 30 and 31 go to the LAA section header and are overwritten by each row, while the
  // remaining columns belong to this entry.
  if(record[30] != null) this.myCenOpePtMobileDetalleLaaResult.setAgenteDescargo(record[30].toString());
  if(record[31] != null) this.myCenOpePtMobileDetalleLaaResult.setOptimistLock(Long.valueOf(record[31].toString()));
  if(record[33] != null) myLaa.setIdAccAislamiento(Long.valueOf(record[33].toString()));
	
  if(record[36] != null) myLaa.setOtrosSec(record[36].toString());
  if(record[37] != null) myLaa.setOtrosLev(record[37].toString());
  
  if(record[38] != null) myLaa.setIdSecuencialElementos(Long.valueOf(record[38].toString()));
  
	  if(record[39] != null) myLaa.setRelTar(Long.valueOf(record[39].toString()));
	  
	  
	// Consultamos el Buzón/Llave Auto./Llave Ejec./Llave Inter. para el LAA actual
  	getConsginaCandados(header, lIdPt);

	myListLaa.addLaa(myLaa);
}


/**
 * Adds one history entry per query-4 row. Column 0 is parsed with the pattern yyyy-MM-dd HH:mm:ss,
 * and a mismatch throws ParseException, which reaches the caller's handler that only prints it.
 */
private void queryGestionHistoricos(Object[] record)
		throws CenBusinessRuleException,
		InvalidResult, ParseException {
	ICenOpePTMobileDetallePTResult.CenOpePtMobileDetalleHistorico.HistoricoResult myHistoricoResult =
		new ICenOpePTMobileDetallePTResult.CenOpePtMobileDetalleHistorico.HistoricoResult();
	if(record[0] != null)
	{
		SimpleDateFormat formato = new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss");
		myHistoricoResult.setFecha(formato.parse(record[0].toString()));
	}
	
	
	// Columns 2, 3 and 6 are not read here; the remaining columns are copied only when present.
	if(record[4] != null) myHistoricoResult.setAccion(record[4].toString());
	
	if(record[10] != null) myHistoricoResult.setEstadoPt(record[10].toString());
	if(record[1] != null) myHistoricoResult.setUsuarioPt(record[1].toString());
	if(record[5] != null) myHistoricoResult.setTabletOrigen(record[5].toString());
	if(record[8] != null) myHistoricoResult.setUsuarioDestino(record[8].toString());
	if(record[7] != null) myHistoricoResult.setTabletDestino(record[7].toString());
	if(record[9] != null) myHistoricoResult.setObservacionesPt(record[9].toString());
	
	
	this.myCenOpePtMobileDetalleHistoricoResult.addHistoricoResult(myHistoricoResult);
}

/**
 * Fills the general-information block from a query-5 row and replaces any earlier one. Columns 6,
 * 7 and 10 to 12 have no null guard, so they must hold integers.
 */
private void queryGestionInfGeneral(Object[] record)
		throws CenBusinessRuleException,
		InvalidResult, ParseException {
	ICenOpePTMobileDetallePTResult.CenOpePtMobileDetalleInfoGeneral myCenOpePtMobileDetalleInfoGeneralResult =
		new ICenOpePTMobileDetallePTResult.CenOpePtMobileDetalleInfoGeneral();
	if(record[0] != null) myCenOpePtMobileDetalleInfoGeneralResult.setCodFuncional(record[0].toString());
	if(record[1] != null) myCenOpePtMobileDetalleInfoGeneralResult.setDesFuncional(record[1].toString());
	if(record[2] != null) myCenOpePtMobileDetalleInfoGeneralResult.setKks(record[2].toString());
	if(record[3] != null) myCenOpePtMobileDetalleInfoGeneralResult.setSolicitante(record[3].toString());
	
	if(record[4] != null) myCenOpePtMobileDetalleInfoGeneralResult.setOrdenTrabajo(Long.parseLong(record[4].toString()));
	
	if(record[5] != null) myCenOpePtMobileDetalleInfoGeneralResult.setServicio(record[5].toString());
  
	myCenOpePtMobileDetalleInfoGeneralResult.setEjecutorExterno(Integer.parseInt(record[6].toString()));
	myCenOpePtMobileDetalleInfoGeneralResult.setPerteneceServicio(Integer.parseInt(record[7].toString()));
	if(record[8] != null) myCenOpePtMobileDetalleInfoGeneralResult.setEjecutor(record[8].toString());
	if(record[9] != null) myCenOpePtMobileDetalleInfoGeneralResult.setInterlocutor(record[9].toString());
	myCenOpePtMobileDetalleInfoGeneralResult.setIndGenerico(Integer.parseInt(record[10].toString()));
	myCenOpePtMobileDetalleInfoGeneralResult.setIndDescargo(Integer.parseInt(record[11].toString()));
	myCenOpePtMobileDetalleInfoGeneralResult.setIndPruebas(Integer.parseInt(record[12].toString()));              
	if(record[13] != null)
	{
		SimpleDateFormat formato = new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss");
        myCenOpePtMobileDetalleInfoGeneralResult.setFechaIni(formato.parse(record[13].toString()));

	}
	// A null or zero duration gives 0 days, 0 hours and 0 minutes. Otherwise the value is split as
	// minutes: for example, 1575 gives 1 day (1440), then 135 left makes 2 hours, and 15 minutes
	// remain.
	if(record[14] != null && Long.parseLong(record[14].toString()) != 0)
	{
		long lDuracion = Long.parseLong(record[14].toString());
		long lDia = lDuracion / 1440;
		myCenOpePtMobileDetalleInfoGeneralResult.setDuracionDia(lDia);
		long lHora = (lDuracion - (lDia * 1440)) / 60;
		myCenOpePtMobileDetalleInfoGeneralResult.setDuracionHora(lHora);
		long lMinutos = lDuracion - (lDia * 1440) - (lHora * 60);
		myCenOpePtMobileDetalleInfoGeneralResult.setDuracionMinuto(lMinutos);
	}
	else
	{
		myCenOpePtMobileDetalleInfoGeneralResult.setDuracionDia(0);
		myCenOpePtMobileDetalleInfoGeneralResult.setDuracionHora(0);
		myCenOpePtMobileDetalleInfoGeneralResult.setDuracionMinuto(0);			
	}
	if(record[15] != null) myCenOpePtMobileDetalleInfoGeneralResult.setElementosAdicionales(record[15].toString());
	if(record[16] != null) myCenOpePtMobileDetalleInfoGeneralResult.setOtrasCondiciones(record[16].toString());
	if(record[17] != null) myCenOpePtMobileDetalleInfoGeneralResult.setCodInterloculor(record[17].toString());
	if(record[18] != null) myCenOpePtMobileDetalleInfoGeneralResult.setCodServicio(record[18].toString());
	if(record[19] != null) myCenOpePtMobileDetalleInfoGeneralResult.setCodSolicitante(record[19].toString());
	if(record[20] != null) myCenOpePtMobileDetalleInfoGeneralResult.setCodEjecutor(record[20].toString());
	if(record[21] != null) myCenOpePtMobileDetalleInfoGeneralResult.setArea(record[21].toString());
	if(record[22] != null) myCenOpePtMobileDetalleInfoGeneralResult.setDesAreaEjec(record[22].toString());
	if(record[23] != null) myCenOpePtMobileDetalleInfoGeneralResult.setAgenteDescargo(record[23].toString());
	if(record[23] != null) myCenOpePtMobileDetalleInfoGeneralResult.setAgenteDescargo(record[23].toString());
	if(record[24] != null) myCenOpePtMobileDetalleInfoGeneralResult.setCodInstalacion(record[24].toString());
	if(record[25] != null) myCenOpePtMobileDetalleInfoGeneralResult.setDesInstalacion(record[25].toString());
	
	if(record[26] != null) myCenOpePtMobileDetalleInfoGeneralResult.setIndDescargoAut(Integer.parseInt(record[26].toString()));
	if(record[27] != null) myCenOpePtMobileDetalleInfoGeneralResult.setIndPruebasAut(Integer.parseInt(record[27].toString()));

	this.rs.setCenOpePtMobileDetalleInfoGeneral(myCenOpePtMobileDetalleInfoGeneralResult);

}

/**
 * Gathers the permit's OT ids, gets their work-order data through interface OPEMAN0007 and builds
 * one entry per returned work order with its grouping. An empty list is stored when nothing comes
 * back.
 */
@SuppressWarnings("unchecked")
private void getListOT(ExecuteObject object, CenOpeRqHeaderData header, long idPt) throws SQLException, BusinessRuleException, InvalidResult {
	  ArrayList resul = null ;
	  ArrayList args = new ArrayList();
      ArrayList labels = new ArrayList();
	  
	  ArrayList listIds = new ArrayList();
	  ICenOpePTMobileDetallePTResult.ListOts myListOts = new ICenOpePTMobileDetallePTResult.ListOts();
	  String sWhere = "";

	  //Cargamos las Ots del Mobile.
	  sWhere = "ID_PERM_TRABAJO = "+idPt;
	  // Each matching OT row adds its id. With no rows an empty id list is still sent to the
	  // interface.
	  Vector result = CenopePtccOt.search(object.getConnection(), sWhere ,null);

	  int iSIZE=result.size();
	  if(iSIZE != 0){
		  for(int i=0;i<iSIZE;i++){
			  CenopePtccOt otAux = (CenopePtccOt)result.get(i);
			  listIds.add(otAux.getIdOt()); 
		  }
	  }
	  
	  args.add(listIds);
	  labels.add("IDS_LIST");
	  
	  // The interface takes its own header type, so the connection, user, language, profile and
	  // country are copied field by field from the operation header.
	  CenRqHeaderData bdiHeader = new CenRqHeaderData();
	  bdiHeader.setConn(header.getConn());
	  bdiHeader.setUser(header.getUser());
	  bdiHeader.setLanguage(header.getLanguage());	  
	  bdiHeader.setProfile(header.getProfile());
	  bdiHeader.setCountry(header.getCountry());
	  resul=CenBdiInterfaceLaunchHelper.launchInterface(bdiHeader, S_INT_OPE_MAN_DOC, args, labels);
	  
	  // Only the first element of the interface result is read, as the list of CenBdiDataWorkOrder
	  // objects.
	  if(!resul.isEmpty()){
		  ArrayList otList = (ArrayList)resul.get(0);
		  
		  if(!otList.isEmpty()){
			  CenBdiDataWorkOrder ot = new CenBdiDataWorkOrder();
			  
			  for(int i=0;i<otList.size();i++){
				  ICenOpePTMobileDetallePTResult.ListOts.Ot myOt = new ICenOpePTMobileDetallePTResult.ListOts.Ot();
				  ICenOpePTMobileDetallePTResult.ListOts.Ot.Agrupacion myAgrupacion = null;
				  ICenOpePTMobileDetallePTResult.ListOts.Ot.Agrupacion.ElemAgrup rsElemAgrup = null;

				  ot = (CenBdiDataWorkOrder)otList.get(i);  
				  myOt.setIdOt(ot.getIdOt());
				  myOt.setDesc(ot.getDesWork());
				  myOt.setNumOt(ot.getNumOt());
				  

				  /* Campos de agrupación. */
					final Object[][] obQueryValue = new Object[1][1];
					Iterator iterator = null;
					
					// The grouping query takes only the permit id, so every OT receives a grouping
					// built from the same rows.
					obQueryValue[0][0] = idPt;
					List lDatosAgrup = CenOpeQuerySystemHelper.callQuerySystem(obQueryValue, "CENOPE_MET_GET_PTCC_OT_AGRUP_UNIF", header);
					List lAgrup = (List)lDatosAgrup.get(0);		

					iterator = lAgrup.iterator();
					Object[] obj = null;
					myAgrupacion = new ICenOpePTMobileDetallePTResult.ListOts.Ot.Agrupacion();
					while (iterator.hasNext())
					{
						rsElemAgrup = new ICenOpePTMobileDetallePTResult.ListOts.Ot.Agrupacion.ElemAgrup();
							obj =(Object[])iterator.next();

							// Group id and description are rewritten for each row, so the values
							// from the last row remain. Each row also adds one element, and a null
							// column 7 becomes an empty item.
							myAgrupacion.setIdAgrup(Long.valueOf(obj[2].toString()));
							myAgrupacion.setDesAgrup(obj[4].toString());

							rsElemAgrup.setIdSecElem(Long.valueOf(obj[5].toString()));
							rsElemAgrup.setSeleccionado(Long.valueOf(obj[8].toString()));
							rsElemAgrup.setNomFuncional(obj[6].toString());
							if(obj[7]!=null)
								rsElemAgrup.setItemF(obj[7].toString());
							else
								rsElemAgrup.setItemF("");

							myAgrupacion.addElemAgrup(rsElemAgrup);
					}
					myOt.setAgrupacion(myAgrupacion);
					myListOts.addOt(myOt);
			  }
		  }
	  }	  
	  rs.setListOts(myListOts);
}

/**
 * Builds the list of states the permit can move to from its current state. The authoriser
 * dependency sent to the query is the opposite of the permit's discharge flag.
 */
@SuppressWarnings("unchecked")
private void getListCambioEstodo(CenOpeRqHeaderData header, Long idEstadoPT, Long indDescargoAut) throws CenBusinessRuleException, InvalidResult {
	ICenOpePTMobileDetallePTResult.CambioEstado myCambioEstado = new ICenOpePTMobileDetallePTResult.CambioEstado();	

	// Definimos el Object de datos que pasaremos de parámetros al GCQS y convertimos sus celdas a Object's.
	final Object[][] obQueryValue = new Object[1][3];
	
	Iterator iterator = null;
    Object[] record  = null;
	
	// Si el PT tiene descargo para el Autorizante:
	if(indDescargoAut == 1)
	{
		Log.getInstance().trace("CenOpePtMobileLoadCambioEstado() - El PT tiene descargo para el autorizante.");
		// Se toma la dependencia: no Autorizante.
		obQueryValue[0][0] = 0;
	}
	else
	{
		Log.getInstance().trace("CenOpePtMobileLoadCambioEstado() - El PT no tiene descargo para el autorizante.");
		// Se toma la dependencia: Autorizante.
		obQueryValue[0][0] = 1;
	}
	// Se toma el estado de PT seleccionado.
	obQueryValue[0][1] = idEstadoPT;
	// Se toma el tipo de Elemento de PT independientemente de si el PT contempla pruebas (independencia: sin pruebas).
	obQueryValue[0][2] = 0;
	// Hago la querySystem para obtener todos los estados destinos posibles.
	final List vecQS = CenOpeQuerySystemHelper.callQuerySystem(obQueryValue,"CENOPE_MET_PTCC_GET_ESTADOS_DESTINO_EXC",header);
	if (vecQS != null)
    {
        final List queryResult = (List)vecQS.get(0);
        iterator = queryResult.listIterator();
        while (iterator.hasNext())
        {
			ICenOpePTMobileDetallePTResult.CambioEstado.EstadoFinal myEstadoFinal = new ICenOpePTMobileDetallePTResult.CambioEstado.EstadoFinal();
        	
    		record = (Object[])iterator.next();  
    		// Cargar en el vector lo que viene de la querySystem.
    		if (record[0].toString() != null)
    		{
    			// Column 0 must be a numeric state id and column 1 its description; a null column
    			// fails on toString.
    			myEstadoFinal.setIdEstadoDestino(new Long(record[0].toString()));
    		}
    		if (record[1].toString() != null)
    		{
    			myEstadoFinal.setDesEstadoDestino(record[1].toString());
    		}
    		myCambioEstado.addEstadoFinal(myEstadoFinal);
         } // Fin del while
    } // Fin del if (vecQS != null)
    
	rs.setCambioEstado(myCambioEstado);
}

/**
 * The action types are fixed: "A" and then "T" in that order, with no database lookup.
 */
private void getListTipoAccion() throws InvalidResult{
	ICenOpePTMobileDetallePTResult.ListaTipoAccion listaTipoAccion = new ICenOpePTMobileDetallePTResult.ListaTipoAccion();
	ICenOpePTMobileDetallePTResult.ListaTipoAccion.TipoAccion rsTipoAccion = new ICenOpePTMobileDetallePTResult.ListaTipoAccion.TipoAccion();
	rsTipoAccion.setCodTipo("A");
	listaTipoAccion.addTipoAccion(rsTipoAccion);
	rsTipoAccion = new ICenOpePTMobileDetallePTResult.ListaTipoAccion.TipoAccion();
	rsTipoAccion.setCodTipo("T");
	listaTipoAccion.addTipoAccion(rsTipoAccion);
	
	rs.setListaTipoAccion(listaTipoAccion);
}


/**
 * Obtenemos un listado de agentes de descargo.
 * 
 * @param header datos de cabecera
 * @param lIdNodo identificador del nodo
 */
public void getListAgenteDescargo(CenOpeRqHeaderData header, long lIdNodo) throws CenBusinessRuleException, InvalidRequest, GcqsQuerySystemException, SQLException,InvalidResult {
	  String[][] strListUser = (String[][])null;
	  String strUserId = "";
	  String strUserName = "";	  
	  
	  ICenOpePTMobileDetallePTResult.ListaAgenteDescargo rsLstAgentDesc = new ICenOpePTMobileDetallePTResult.ListaAgenteDescargo();
	  ICenOpePTMobileDetallePTResult.ListaAgenteDescargo.AgenteDescargo agenteDesc = null;
	  
	  //Get List
	  strListUser = CenOpePtMobileHelper.getListUser(header, "ue_agente_desc","pan_u_cenope_gest_acc_aislam_ext", lIdNodo);

	  if (strListUser != null) {
		  for (int i = 0; i < strListUser.length; i++) {
			  agenteDesc = new ICenOpePTMobileDetallePTResult.ListaAgenteDescargo.AgenteDescargo();
			  strUserId = strListUser[i][0];
			  strUserName = strListUser[i][1];
			  agenteDesc.setUserId(Long.valueOf(strUserId).longValue());
			  agenteDesc.setUserName(strUserName);
			  rsLstAgentDesc.addAgenteDescargo(agenteDesc);
		  }
	  }	  
	  rs.setListaAgenteDescargo(rsLstAgentDesc);
}

/**
 * Returns the long description of the OE4 row whose code equals strColumna, for the given language
 * or a language-neutral row. When several rows match, the first one returned is used. With no
 * match, Vector.get(0) throws ArrayIndexOutOfBoundsException, which no catch in this class
 * translates.
 */
public static String obtenerDesCheck(ExecuteObject object, String strColumna, String strIdioma) throws CenBusinessRuleException,SQLException{
	String strDescripcion = "";
	// Se escapan las comillas del idioma para no alterar la consulta
	String strIdiomaSql = String.valueOf(strIdioma).replace("'", "''");
	Vector vTabla = CenbdtTabla.search(object.getConnection(), "IDTAB = 'OE4' AND "
	+"COD_ALTER= '"+strColumna+"' AND "
	+ "(COD_IDIOMA = '"+ strIdiomaSql+ "' OR COD_IDIOMA IS NULL)", "");	

	strDescripcion = ((CenbdtTabla)vTabla.get(0)).getDesLarga();
	return strDescripcion;
}



	/**
	 * Test counterpart of the LAA handler. It fills a separate list from query-6 rows, builds the
	 * pruebas and vueltaAlDescargo summaries from flags equal to 1, and increments the same card
	 * counter the LAA rows used.
	 */
	@SuppressWarnings("unchecked")
	private void queryGestionLaaPruebas(Object[] record, ExecuteObject object)
			throws CenBusinessRuleException,
			InvalidResult, SQLException, InvalidRequest {
		   
		ICenOpePTMobileDetallePTResult.CenOpePtMobileDetalleLaaPruebas.ListLaa.Laa myLaa =
			new ICenOpePTMobileDetallePTResult.CenOpePtMobileDetalleLaaPruebas.ListLaa.Laa();
		
		String pruebas = "";
		String vueltaAlDescargo = "";
		// The order indicators belong to the test section and are overwritten by each row, so the
		// last row's values remain.
		if(record[0] != null) myCenOpePtMobileDetalleLaaPruebas.setIndOrdenPruebas(Integer.parseInt(record[0].toString()));
		if(record[1] != null) myCenOpePtMobileDetalleLaaPruebas.setIndOrdenDescargo(Integer.parseInt(record[1].toString()));
		if(record[2] != null) myLaa.setNombreEquipo(record[2].toString());
		if(record[3] != null) myLaa.setKksLaa(record[3].toString());
		if(record[4] != null) myLaa.setSecPrueba(Long.parseLong(record[4].toString()));
		if(record[5] != null) myLaa.setSecDesc(Long.parseLong(record[5].toString()));
		
		if(record[6] != null)
		{
		     myLaa.setTipoTarjeta(record[6].toString());
		     // Because the LAA rows are handled first, the count continues from the LAA total. For
		     // example, 2 "T" rows there and 1 here store 3.
		     if("T".equals(record[6].toString()))
		    {
		    	 this.totalTarjetas++;
		    	 this.myCenOpePtMobileDetalleLaaPruebas.setTotalTarjetas(this.totalTarjetas);
		    }
		}
		if(record[7] != null) myLaa.setNumeroTarjeta(Integer.parseInt(record[7].toString()));

		// Same rule as in the execution summary: only a flag that parses to exactly 1 adds its
		// description and sets its field, in column order from 8 to 15.
		if(record[8] != null && (Integer.parseInt(record[8].toString()) == 1)){
			String name=obtenerDesCheck(object, "PRUEBA_VAL_AB", object.getRequest().getLanguage().getLanguageCode());
			if(pruebas.equals("")){
				pruebas = pruebas.concat(name);
			}else{
				pruebas = pruebas.concat(";").concat(name);
			}
			myLaa.setPruebaValAb(new Long(record[8].toString()));
		}
		if(record[9] != null && (Integer.parseInt(record[9].toString()) == 1)){
			String name=obtenerDesCheck(object, "PRUEBA_VAL_CR", object.getRequest().getLanguage().getLanguageCode());
			if(pruebas.equals("")){
				pruebas = pruebas.concat(name);
			}else{
				pruebas = pruebas.concat(";").concat(name);
			}
			myLaa.setPruebaValCr(new Long(record[9].toString()));
		}
		if(record[10] != null && (Integer.parseInt(record[10].toString()) == 1)){
			String name=obtenerDesCheck(object, "PRUEBA_VAL_BL", object.getRequest().getLanguage().getLanguageCode());
			if(pruebas.equals("")){
				pruebas = pruebas.concat(name);
			}else{
				pruebas = pruebas.concat(";").concat(name);
			}
			myLaa.setPruebaValBl(new Long(record[10].toString()));		
		}
		if(record[11] != null && (Integer.parseInt(record[11].toString()) == 1)){
			String name=obtenerDesCheck(object, "PRUEBA_INT_AB_OFF", object.getRequest().getLanguage().getLanguageCode());
			if(pruebas.equals("")){
				pruebas = pruebas.concat(name);
			}else{
				pruebas = pruebas.concat(";").concat(name);
			}
			myLaa.setPruebaIntAbOff(new Long(record[11].toString()));		
		}
		if(record[12] != null && (Integer.parseInt(record[12].toString()) == 1)){
			String name=obtenerDesCheck(object, "PRUEBA_INT_CR_ON", object.getRequest().getLanguage().getLanguageCode());
			if(pruebas.equals("")){
				pruebas = pruebas.concat(name);
			}else{
				pruebas = pruebas.concat(";").concat(name);
			}
			myLaa.setPruebaIntCrOn(new Long(record[12].toString()));		
		}
		if(record[13] != null && (Integer.parseInt(record[13].toString()) == 1)){
			String name=obtenerDesCheck(object, "PRUEBA_INT_EX", object.getRequest().getLanguage().getLanguageCode());
			if(pruebas.equals("")){
				pruebas = pruebas.concat(name);
			}else{
				pruebas = pruebas.concat(";").concat(name);
			}
			myLaa.setPruebaIntEx(new Long(record[13].toString()));		
		}
		if(record[14] != null && (Integer.parseInt(record[14].toString()) == 1)){
			String name=obtenerDesCheck(object, "PRUEBA_INT_PAT", object.getRequest().getLanguage().getLanguageCode());
			if(pruebas.equals("")){
				pruebas = pruebas.concat(name);
			}else{
				pruebas = pruebas.concat(";").concat(name);
			}
			myLaa.setPruebaIntPat(new Long(record[14].toString()));		
		}
		if(record[15] != null && (Integer.parseInt(record[15].toString()) == 1)){
			String name=obtenerDesCheck(object, "PRUEBA_INT_BL", object.getRequest().getLanguage().getLanguageCode());
			if(pruebas.equals("")){
				pruebas = pruebas.concat(name);
			}else{
				pruebas = pruebas.concat(";").concat(name);
			}
			myLaa.setPruebaIntBl(new Long(record[15].toString()));		
		}	

		//Metemos la cadena pruebas formada
		myLaa.setPrueba(pruebas);
		
		// Columns 16 to 23 build the return-to-discharge summary separately from the test summary.
		if(record[16] != null && (Integer.parseInt(record[16].toString()) == 1)){
			String name=obtenerDesCheck(object, "DESC_VAL_AB", object.getRequest().getLanguage().getLanguageCode());
			if(vueltaAlDescargo.equals("")){
				vueltaAlDescargo = vueltaAlDescargo.concat(name);
			}else{
				vueltaAlDescargo = vueltaAlDescargo.concat(";").concat(name);
			}
			myLaa.setDescValAb(new Long(record[16].toString()));		
		}
		if(record[17] != null && (Integer.parseInt(record[17].toString()) == 1)){
			String name=obtenerDesCheck(object, "DESC_VAL_CR", object.getRequest().getLanguage().getLanguageCode());
			if(vueltaAlDescargo.equals("")){
				vueltaAlDescargo = vueltaAlDescargo.concat(name);
			}else{
				vueltaAlDescargo = vueltaAlDescargo.concat(";").concat(name);
			}
			myLaa.setDescValCr(new Long(record[17].toString()));		
		}
		if(record[18] != null && (Integer.parseInt(record[18].toString()) == 1)){
			String name=obtenerDesCheck(object, "DESC_VAL_BL", object.getRequest().getLanguage().getLanguageCode());
			if(vueltaAlDescargo.equals("")){
				vueltaAlDescargo = vueltaAlDescargo.concat(name);
			}else{
				vueltaAlDescargo = vueltaAlDescargo.concat(";").concat(name);
			}
			myLaa.setDescValBl(new Long(record[18].toString()));		
		}
		if(record[19] != null && (Integer.parseInt(record[19].toString()) == 1)){
			String name=obtenerDesCheck(object, "DESC_INT_AB_OFF", object.getRequest().getLanguage().getLanguageCode());
			if(vueltaAlDescargo.equals("")){
				vueltaAlDescargo = vueltaAlDescargo.concat(name);
			}else{
				vueltaAlDescargo = vueltaAlDescargo.concat(";").concat(name);
			}
			myLaa.setDescIntAbOff(new Long(record[19].toString()));		
		}
		if(record[20] != null && (Integer.parseInt(record[20].toString()) == 1)){
			String name=obtenerDesCheck(object, "DESC_INT_CR_ON", object.getRequest().getLanguage().getLanguageCode());
			if(vueltaAlDescargo.equals("")){
				vueltaAlDescargo = vueltaAlDescargo.concat(name);
			}else{
				vueltaAlDescargo = vueltaAlDescargo.concat(";").concat(name);
			}
			myLaa.setDescIntCrOn(new Long(record[20].toString()));		
		}
		if(record[21] != null && (Integer.parseInt(record[21].toString()) == 1)){
			String name=obtenerDesCheck(object, "DESC_INT_EX", object.getRequest().getLanguage().getLanguageCode());
			if(vueltaAlDescargo.equals("")){
				vueltaAlDescargo = vueltaAlDescargo.concat(name);
			}else{
				vueltaAlDescargo = vueltaAlDescargo.concat(";").concat(name);
			}
			myLaa.setDescIntEx(new Long(record[21].toString()));		
		}
		if(record[22] != null && (Integer.parseInt(record[22].toString()) == 1)){
			String name=obtenerDesCheck(object, "DESC_INT_PAT", object.getRequest().getLanguage().getLanguageCode());
			if(vueltaAlDescargo.equals("")){
				vueltaAlDescargo = vueltaAlDescargo.concat(name);
			}else{
				vueltaAlDescargo = vueltaAlDescargo.concat(";").concat(name);
			}
			myLaa.setDescIntPat(new Long(record[22].toString()));		
		}
		if(record[23] != null && (Integer.parseInt(record[23].toString()) == 1)){
			String name=obtenerDesCheck(object, "DESC_INT_BL", object.getRequest().getLanguage().getLanguageCode());
			if(vueltaAlDescargo.equals("")){
				vueltaAlDescargo = vueltaAlDescargo.concat(name);
			}else{
				vueltaAlDescargo = vueltaAlDescargo.concat(";").concat(name);
			}
			myLaa.setDescIntBl(new Long(record[23].toString()));		
		}
		//Metemos la cadena vuelta al descargo formada
		myLaa.setVueltaDescargo(vueltaAlDescargo);
		
		if(record[24] != null) myLaa.setNumCandado(record[24].toString());
		if(record[25] != null) myLaa.setObservaciones(record[25].toString());
		// Columns 26 to 29 are read out of order on purpose: 28 and 29 fill the discharge fields,
		// 26 and 27 the test fields.
		if(record[28] != null) myLaa.setCheckHechoDesc(Integer.valueOf(record[28].toString()));
		if(record[29] != null) myLaa.setAgenteDescDesc(record[29].toString());
		if(record[26] != null) myLaa.setCheckHechoPrueba(Integer.valueOf(record[26].toString()));
		if(record[27] != null) myLaa.setAgenteDescPrueba(record[27].toString());
		if(record[32] != null) myLaa.setOptimistLock(Long.valueOf(record[32].toString()));
		
	  // Both columns must be in the JDBC timestamp text form or Timestamp.valueOf throws. Column
	  // 34 is the test time and column 35 the discharge time.
	  if(record[34] != null) myLaa.setSecPruebaFechaHecho(Timestamp.valueOf(record[34].toString()));
	  if(record[35] != null) myLaa.setSecDescFechaHecho(Timestamp.valueOf(record[35].toString()));
	  // Column 30 fills the header agent, and the header values are overwritten by each row.
	  if(record[30] != null) this.myCenOpePtMobileDetalleLaaPruebas.setAgenteDescargo(record[30].toString());
	  if(record[31] != null) this.myCenOpePtMobileDetalleLaaPruebas.setOptimistLock(Long.valueOf(record[31].toString()));
	  if(record[33] != null) myLaa.setIdAccAislamiento(Long.valueOf(record[33].toString()));
	  
	  // Columns 37 to 42 exist only in the test query. Column 36 is not read by this handler.
	  if(record[37] != null) myLaa.setIdPtccPrueba(Long.valueOf(record[37].toString()));
	  if(record[38] != null) myLaa.setActivaPrueba(Long.valueOf(record[38].toString()));
	  if(record[39] != null) myLaa.setOtrosDesc(record[39].toString());
	  if(record[40] != null) myLaa.setOtrosPrueba(record[40].toString());
	  
    if(record[41] != null) myLaa.setIdSecuencialElementos(Long.valueOf(record[41].toString()));
    
  if(record[42] != null) myLaa.setRelTar(Long.valueOf(record[42].toString()));
  
	  myListLaaPruebas.addLaa(myLaa);
	}
	
	
	/**
	 * Sets the three signature lock flags from the configuration of the central and this permit.
	 * Every row overwrites them, and with no rows they are not set.
	 */
	@SuppressWarnings("unchecked")
	private void getFirmasConfigBloqueo(CenOpeRqHeaderData header, Long lIdNodo, Long lIdPermTrabajo) throws InvalidResult, CenBusinessRuleException
	{
		Iterator iterator = null;
		long lCentral = 0;
		
		// Obtenemos la Central a partir del Código Funcional.
		lCentral = CenOpePtccHelper.obtainCentral(lIdNodo, header);
		
		final Object[][] obQueryValue = new Object[1][2];
		obQueryValue[0][0] = lCentral;
		obQueryValue[0][1] = lIdPermTrabajo;
		List lCondEquipos = CenOpeQuerySystemHelper.callQuerySystem(obQueryValue, "CENOPE_MET_PTCC_GET_FIRMAS_CONFIG_BLOQUEO", header);
		// Hago la querySystem para obtener la configuración de bloqueo de firmas.
		final List lCondEquip = (List)lCondEquipos.get(0);

		// Recorro los resultados y los voy situando en unas variables u otras según corresponda.
		iterator = lCondEquip.iterator();
		Object[] obj = null;
		while (iterator.hasNext())
		{
				obj = (Object[])iterator.next();
				// Columns 0 to 2 must each hold a numeric value; they give the PT, LAA and
				// LAA-test lock flags in that order.
				this.rs.setBloqueoPts(Long.valueOf(obj[0].toString()));
				this.rs.setBloqueoLaa(Long.valueOf(obj[1].toString()));
				this.rs.setBloqueoLaaPruebas(Long.valueOf(obj[2].toString()));
		}
	}
	
  protected final Result  getResult(ExecuteObject object)
    throws CenBusinessRuleException
  {
    // Returns whatever executeBusinessImpl stored; after a failed run nothing was stored by this
    // service.
    return (Result)object.getBusinessObject();
  }


  /**
   * This and the fields below are created once per service instance and are only appended to or
   * overwritten by the handlers. Unlike rs, they are not recreated by executeBusinessImpl.
   */
  private final ICenOpePTMobileDetallePTResult.CenOpePtMobileDetalleHistorico myCenOpePtMobileDetalleHistoricoResult =
    new ICenOpePTMobileDetallePTResult.CenOpePtMobileDetalleHistorico();

  private final ICenOpePTMobileDetallePTResult.CenOpePtMobileDetalleCondicionEquipo myCenOpePtMobileDetalleCondicionEquipoResult =
    new ICenOpePTMobileDetallePTResult.CenOpePtMobileDetalleCondicionEquipo();
  /**
   * Filled by one condition per query-1 row and attached to its section after the query loop.
   */
  private final ICenOpePTMobileDetallePTResult.CenOpePtMobileDetalleCondicionEquipo.ListCondicionesEquipo myListCondicionesEquipo =
    new ICenOpePTMobileDetallePTResult.CenOpePtMobileDetalleCondicionEquipo.ListCondicionesEquipo();
  
  /**
   * Holds the LAA section header values (orders, lockbox, keys, agent, lock, card total) while
   * myListLaa collects the entries.
   */
  private final ICenOpePTMobileDetallePTResult.CenOpePtMobileDetalleLaa myCenOpePtMobileDetalleLaaResult =
	    new ICenOpePTMobileDetallePTResult.CenOpePtMobileDetalleLaa();
  private final ICenOpePTMobileDetallePTResult.CenOpePtMobileDetalleLaa.ListLaa myListLaa =
	    new ICenOpePTMobileDetallePTResult.CenOpePtMobileDetalleLaa.ListLaa();
  
  /**
   * Entries from the query-6 rows. myCenOpePtMobileDetalleLaaPruebas keeps the section's header
   * values and the card total.
   */
  private final ICenOpePTMobileDetallePTResult.CenOpePtMobileDetalleLaaPruebas.ListLaa myListLaaPruebas =
	    new ICenOpePTMobileDetallePTResult.CenOpePtMobileDetalleLaaPruebas.ListLaa();
  private final ICenOpePTMobileDetallePTResult.CenOpePtMobileDetalleLaaPruebas myCenOpePtMobileDetalleLaaPruebas =
		  new ICenOpePTMobileDetallePTResult.CenOpePtMobileDetalleLaaPruebas();
  
  /**
   * Shared across all query-2 rows, so the instructions and risks of every condition record are
   * collected in these two lists.
   */
  private final ICenOpePTMobileDetallePTResult.CenOpePtMobileDetalleCondicionesMedios.InstruccionesSeguridad rsListInstr = new ICenOpePTMobileDetallePTResult.CenOpePtMobileDetalleCondicionesMedios.InstruccionesSeguridad();
	private final ICenOpePTMobileDetallePTResult.CenOpePtMobileDetalleCondicionesMedios.ListaRiesgosMedios rsListRiesgosMedios = new ICenOpePTMobileDetallePTResult.CenOpePtMobileDetalleCondicionesMedios.ListaRiesgosMedios();
  
  // Valores de los Literales.
  private static final String INVALIDRESULT = "InvalidResult";
  
  /**
   * Card counter used by both LAA handlers. Shown code only increments it, so its value carries
   * over between the two sections.
   */
  private int totalTarjetas = 0;

  
}
