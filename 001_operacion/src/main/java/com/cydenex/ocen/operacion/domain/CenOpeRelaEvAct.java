package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.operacion.persistence.CenOpeClassMethodBadUseException;
import com.cydenex.ocen.operacion.persistence.CenOpeComunFormulaData;
import com.cydenex.ocen.operacion.persistence.CenOpeComunFormulaHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRelaDatosPropiosData;
import com.cydenex.ocen.operacion.persistence.CenOpeRelaDatosPropiosHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRelaEvActData;
import com.cydenex.ocen.operacion.persistence.CenOpeRelaEvActHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRelaParamInfoData;
import com.cydenex.ocen.operacion.persistence.CenOpeRelaParamInfoHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRelaRelDatosComunesData;
import com.cydenex.ocen.operacion.persistence.CenOpeRelaRelDatosComunesHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeComunFormula;
import com.cydenex.ocen.operacion.persistence.CenopeRelaApuntes;
import com.cydenex.ocen.operacion.persistence.CenopeRelaEvAct;
import com.cydenex.ocen.operacion.persistence.CenopeRelaEvActTipos;
import com.cydenex.ocen.operacion.servlets.CenOpeRelaEvActDelRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeRelaEvActInsertRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeRelaEvActModifRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeRelaEvActModifResultDOMImpl;
import com.cydenex.ocen.util.CenFilePropertiesHelper;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.Country;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.Language;
import isf.servlets.Method;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Request;
import isf.servlets.Result;
import isf.servlets.ResultDOMImpl;
import isf.servlets.Service;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Service that handles the insert, modify and delete requests for events/actuations, choosing the
 * handler from the request's method name and running it on one pooled connection.
 */
public class CenOpeRelaEvAct implements Service {


	/**
	 * The catch blocks cast the loaded bundle to CenOpeResourceBundle, so this name must resolve
	 * to that class for every locale.
	 */
	private static String _szBundleClassName = "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";

	private Log logInstance;

	public CenOpeRelaEvAct() {
		logInstance = Log.getInstance();
	}

	public Result execute(Request request) throws BusinessRuleException {
        Result
            rs = null;
        Method
            method = null;
        String
            methodName = null; //method name
        Country
            country = null;
        Language
            language = null;
        ResourceBundle
            errorBundle = null;
        Pool
            dbPool = null;
        Connection
            conn = null;
        String
            DB = null;
        try {
            // If the method name matches none of the three handlers, this empty result is returned
            // with only the method set.
            rs = new ResultDOMImpl();
            // Recoger en país y el idioma del XML --> Request
            language = request.getLanguage();
            country = request.getCountry();
            // Recoger el método
            method = request.getMethod();
            Log.getInstance().info("[" +
                    new Timestamp(System.currentTimeMillis()).toString()
                    + "]: Llamada al Método:[" + methodName +
                    "] Módulo:[" + "OPE" + "] IP:[" +
                    request.getIPAddress() + "] Usuario:[" +
                    request.getUser().getName() + "] ");

            // The bundle follows the request's language and country, so error texts come back in
            // the caller's locale.
            errorBundle = ResourceBundle.getBundle(this._szBundleClassName,
                    new Locale(language.getLanguageCode(),
                    country.getCountryCode()));
        	DB = CenFilePropertiesHelper.getProfileNameOPE(errorBundle);
            dbPool = Pool.getInstance();

            // Recoger dbPoolConn del pool de conexiones --> interfaz Service
            conn = dbPool.getConnection(DB, this.getClass().getName());
            // With auto-commit off, every handler writes all its rows and only then calls commit,
            // so a request's rows are committed together or not at all.
            conn.setAutoCommit(false);
            // Recoger el nombre del método
            methodName = method.getMethodName();

            // The names are compared exactly and case-sensitively; only the three names below do
            // anything.
            if (methodName.compareTo("CenOpeRelaEvActInsert") == 0) {
                rs = insertEvAct(conn, request, errorBundle);
            }
            if (methodName.compareTo("CenOpeRelaEvActModif") == 0) {
                rs = updateEvAct(conn, request, errorBundle);
            }
            if (methodName.compareTo("CenOpeRelaEvActDel") == 0) {
                rs = deleteEvAct(conn, request, errorBundle);
            }

            // Rellenar en resultado con el método --> interfaz Result
            rs.setMethod(method);
            Log.getInstance().info("[" +
                    new Timestamp(System.currentTimeMillis()).toString()
                    + "]: Saliendo del Método:[" + methodName +
                    "] Módulo:[" + "OPE" + "] IP:[" +
                    request.getIPAddress() + "] Usuario:[" +
                    request.getUser().getName() + "] ");
        } catch (InvalidRequest e) {
            logInstance.error("[" +
                    new Timestamp(System.currentTimeMillis()).toString()
                    + "]: " + "Error [" + e.toString() + "]");
            // InvalidRequest and InvalidResult share the "InvalidXMLFormat" message and differ
            // only in this argument, 0 for the request and 1 for the result.
            Object[] errores = { new Integer(0) };
            throw new BusinessRuleException(((CenOpeResourceBundle)
                    errorBundle).getString("InvalidXMLFormat", errores),
                    -100L);
        } catch (InvalidResult e) {
            logInstance.error("[" +
                    new Timestamp(System.currentTimeMillis()).toString()
                    + "]: " + "Error [" + e.toString() + "]");
            Object[] errores = { new Integer(1) };
            throw new BusinessRuleException(((CenOpeResourceBundle)
                    errorBundle).getString("InvalidXMLFormat", errores),
                    -100L);
        } catch (SQLException e) {
            Object[] errores = {e.toString()};
            logInstance.error("[" +
                    new Timestamp(System.currentTimeMillis()).toString()
                    + "]: " + "Error [" + e.toString() + "]");
            // Every failure reaches the caller as a BusinessRuleException with code -100; only the
            // message key changes.
            throw new BusinessRuleException(((CenOpeResourceBundle)
                    errorBundle).getString("ErrorWhileOperatingDatabase",
                    errores), -100L);
        } catch (MissingMandatoryFieldException e) {
            logInstance.error("[" +
                    new Timestamp(System.currentTimeMillis()).toString()
                    + "]: " + "Error [" + e.toString() + "]");
            throw new BusinessRuleException(((CenOpeResourceBundle)
                    errorBundle).getString("MissingMandatoryFieldInRequestXML"),
                    -100L);
        } catch (InvalidValueFormatException e) {
            logInstance.error("[" +
                    new Timestamp(System.currentTimeMillis()).toString()
                    + "]: " + "Error [" + e.toString() + "]");
            throw new BusinessRuleException(((CenOpeResourceBundle)
                    errorBundle).getString("InvalidRequestXMLFormat"),
                    -100L);
        } catch (GcgcCorruptedRegisterException e) {
            logInstance.error("[" +
                    new Timestamp(System.currentTimeMillis()).toString()
                    + "]: " + "Error [" + e.toString() + "]");
            throw new BusinessRuleException(((CenOpeResourceBundle)
                    errorBundle).getString("RegisterWasModified"),
                    -100L);
        } catch (CenOpeClassMethodBadUseException e) {
            logInstance.error("[" +
                    new Timestamp(System.currentTimeMillis()).toString()
                    + "]: " + "Error [" + e.toString() + "]");
            throw new BusinessRuleException(((CenOpeResourceBundle)
                    errorBundle).getString("TableAccessError"),
                    -100L);
        } catch (GcqsQuerySystemException e) {
            logInstance.error("[" +
                    new Timestamp(System.currentTimeMillis()).toString()
                    + "]: " + "Error [" + e.toString() + "]");
            throw new BusinessRuleException(((CenOpeResourceBundle)
                    errorBundle).getString("ErrorWhileOperatingDatabase"),
                    -100L);
        } finally {
            // The connection is handed back to the pool on success and on every exception path.
            if ((conn!=null) && (DB != null)) {
                try {
                    conn.rollback();
                } catch (SQLException e) {
                    Log.getInstance().error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
                }
                dbPool.freeConnection(DB, this.getClass().getName(), conn);
            }
            conn = null;
        }
        return rs;
    }

/*
 *
 * Método para dar de alta eventos/actuaciones.
 * @throws InvalidResult, InvalidRequest,SQLException
 *
*/

private ResultDOMImpl insertEvAct (Connection conn,
                                   Request request,
                                   ResourceBundle errorBundle) throws
        InvalidResult, InvalidRequest, SQLException,
        MissingMandatoryFieldException, InvalidValueFormatException,
        GcgcCorruptedRegisterException, GcqsQuerySystemException,
        BusinessRuleException {
    /* Declaración de POJOS */
    CenOpeRqHeaderData
            header = null;
    CenOpeRelaEvActData
            evActData = null;
    CenOpeRelaEvActHelper
            evActHelper = null;
    CenOpeRelaRelDatosComunesData
            datosComunesData = null;
    CenOpeRelaRelDatosComunesHelper
            datosComunesHelper = null;
    CenOpeRelaDatosPropiosData
            datosPropiosData = null;
    CenOpeRelaDatosPropiosHelper
            datosPropiosHelper = null;
    CenOpeRelaParamInfoData
            paramInfoData = null;
    CenOpeRelaParamInfoHelper
            paramInfoHelper = null;
    CenOpeComunFormulaData
    		formulaData = null;
    CenopeRelaEvActTipos
    		evActTipos = null;

    /* Preparar objeto request */
    CenOpeRelaEvActInsertRequestDOMImpl
            rq = (CenOpeRelaEvActInsertRequestDOMImpl)request;

    /* Preparar objeto result */
    ResultDOMImpl
            result = new ResultDOMImpl();

    // Validar campos obligatorios
    rq.validateMandatoryFields();

    // The header carries the connection, and the helpers and searches use it through
    // header.getConn(), so all writes share this method's transaction.
    header = new CenOpeRqHeaderData(rq, conn);

    // Preparar el objeto evActData con lo que viene en XML
	evActData = new CenOpeRelaEvActData(rq);

    // Preparar el objeto formulaData para fomrularios procesantes con lo que trae el XML
    if (rq.getNodoDatos().getFormulaCount() == 1) {
		// The formula is inserted before the event so its generated id can be stored on the event.
		formulaData = new CenOpeComunFormulaData(rq.getNodoDatos().getFormula(0));

		//Insertar la formula procesante y recuperar su ID
		long idComunFormula = 
			CenOpeComunFormulaHelper.insertFormula (header, formulaData, errorBundle);
		evActData.setIdComunFormula(idComunFormula);
	}	

    // Creación del objeto accesoDatos Helper
    evActHelper = new CenOpeRelaEvActHelper();

	// This vector holds the ids (as Long) of every event created; all the dependent rows below are
	// written once for each id in it.
	Vector vIdRelaEvAct = new Vector();
    // Con alarmas activas y tipo de instalación informado se inserta un único evento; si no, varios
	if (CenOpeShared.getActivateAlarmConfig() && evActData.getCodTipoInstalacion()!=null && !"".equals(evActData.getCodTipoInstalacion())) {
		vIdRelaEvAct.add(new Long (evActHelper.insertRelaEvAct(header, evActData, errorBundle)));
	} else {
		vIdRelaEvAct = evActHelper.insertRelaEvActMultiple(header, evActData, errorBundle);
	}

    /** Este nodo sirve para indicar el codigo de evento/actuación comun. con todas aplicaciones
     */

    //Insertar en BD los datos comunes de cada evento creado
    if (rq.getNodoDatos().getDatosComunesCount()>0) {
        // Each datos comunes node is written for every event id in vIdRelaEvAct.
        for (int i=0; i < rq.getNodoDatos().getDatosComunesCount(); i++) {
        	datosComunesData = new CenOpeRelaRelDatosComunesData(rq.getNodoDatos().getDatosComunes(i), vIdRelaEvAct);
        	datosComunesHelper = new CenOpeRelaRelDatosComunesHelper();

    		datosComunesHelper.insertRelaRelDatosComunesMultiple(header, datosComunesData, errorBundle);

    	}
    }

    /** Este nodo sirve para indicar el codigo de evento/actuación particular con cada aplicacion
     */

    //Insertar en BD los datos propios de cada evento creado
    if (rq.getNodoDatos().getDatosPropiosCount() > 0) {
	    // Each datos propios node is written for every event id in vIdRelaEvAct.
	    for (int i = 0; i < rq.getNodoDatos().getDatosPropiosCount(); i++) {
	    	datosPropiosData = new CenOpeRelaDatosPropiosData(rq.getNodoDatos().getDatosPropios(i), vIdRelaEvAct);
	    	datosPropiosHelper = new CenOpeRelaDatosPropiosHelper();

    		datosPropiosHelper.insertRelaDatosPropiosMultiple(header, datosPropiosData, errorBundle);
	    }
	}

    /** Este nodo sirve para indicar la información adicional de cada evento/actuación
     */

    //Insertar en BD la información adicional de cada evento creado
    if (rq.getNodoDatos().getParamInfoCount() > 0) {

        // Each info parameter is written for every event id in vIdRelaEvAct.
        for (int i=0; i < rq.getNodoDatos().getParamInfoCount(); i++) {
        	paramInfoData = new CenOpeRelaParamInfoData(rq.getNodoDatos().getParamInfo(i), vIdRelaEvAct);
        	paramInfoHelper = new CenOpeRelaParamInfoHelper();

    		paramInfoHelper.insertRelaParamInfoMultiple(header, paramInfoData, errorBundle);
    	}

    }

    // **** CARGA de los datos Administrativos ****
    // Si vienen datos administrativos se reutiliza el nodo datosPropios para insertarlos de nuevo


    if (rq.getNodoDatos().existsDatosAdm()) {
	    // When administrative data is present, the same datosPropios nodes are inserted a second
	    // time for every event id.
	    for (int i = 0; i < rq.getNodoDatos().getDatosPropiosCount(); i++) {
	    	datosPropiosData = new CenOpeRelaDatosPropiosData(rq.getNodoDatos().getDatosPropios(i), vIdRelaEvAct);
	    	datosPropiosHelper = new CenOpeRelaDatosPropiosHelper();

    		datosPropiosHelper.insertRelaDatosPropiosMultiple(header, datosPropiosData, errorBundle);
	    }
	}

    // Type rows and administrative rows are written for all the created events, after their
    // dependent data.
    evActHelper.insertRelaTipoEvAct(header, rq, vIdRelaEvAct, errorBundle);

    evActHelper.insertRelaEvActAdm(header, rq, vIdRelaEvAct, errorBundle);

    //Commit transacción
    conn.commit();

    return result;
}


/*
 *
 * Método para actualizar eventos-act
 * @throws InvalidResult, InvalidRequest,SQLException
 *
*/

private ResultDOMImpl updateEvAct (Connection conn,
                                   Request request,
                                   ResourceBundle errorBundle) throws
        InvalidResult, InvalidRequest, SQLException, MissingMandatoryFieldException,
        InvalidValueFormatException, GcgcCorruptedRegisterException, BusinessRuleException,
        CenOpeClassMethodBadUseException
{
    /* Declaración de POJOS */
    boolean bModif = true;
    CenOpeRqHeaderData
            header = null;
    CenOpeRelaEvActData
            evActData = null;
    CenOpeRelaRelDatosComunesData
    	datosComunesData = null;
    CenOpeRelaDatosPropiosData
    	datosPropiosData = null;
    CenOpeRelaEvActHelper
    evActHelper = null;
    CenOpeRelaRelDatosComunesHelper
    datosComunesHelper = null;
    CenOpeRelaDatosPropiosHelper
    datosPropiosHelper = null;
    CenOpeRelaParamInfoData
    paramInfoData = null;
    CenOpeRelaParamInfoHelper
            paramInfoHelper = null;
    CenOpeComunFormulaData
            formulaData = null;
    /* Preparar objeto request */
    CenOpeRelaEvActModifRequestDOMImpl rq = (CenOpeRelaEvActModifRequestDOMImpl)request;

    // Validar campos obligatorios
    rq.validateMandatoryFields();

    /* Preparar objeto result */
    CenOpeRelaEvActModifResultDOMImpl
        result = new CenOpeRelaEvActModifResultDOMImpl();

    /* Recuperamos la cabecera de la peticion */
    header = new CenOpeRqHeaderData(rq, conn);

    /* Montamos el objeto evActData */
    evActData = new CenOpeRelaEvActData(rq);

    // Preparar el objeto formulaData para fomrularios procesantes con lo que trae el XML
    if (rq.getNodoDatos().getFormulaCount() == 1) {
		formulaData = new CenOpeComunFormulaData(rq.getNodoDatos().getFormula(0));
	}

    // Recuperamos el id_rela_ev_act de la peticion
    long idRelaEvAct = evActData.getIdRelaEvAct();
    // Holds 0 when the request brings no formula, and that 0 is what gets stored on the event.
    long idComunFormula;

    evActHelper = new CenOpeRelaEvActHelper();

    //Buscar los apuntes del evento
    String
        sWhere = "ID_RELA_EV_ACT = '" + idRelaEvAct + "'";
    Vector
        vApuntes = CenopeRelaApuntes.search(header.getConn(),sWhere,"");

    // Si no hay apuntes para el evento se actualiza; si los hay,
    // se creará un nuevo evento
    if (vApuntes.size() == 0)
    {
       // Crear si es el caso el nuevo formulario procesante
    	idComunFormula = 0;
    	if (formulaData != null) {
 		   idComunFormula = CenOpeComunFormulaHelper.insertFormula (header, formulaData, errorBundle);
 	   	}

    	// Actualizar el evento
    	
    	evActData.setIndActualVisible(true);
    	evActData.setIdComunFormula(idComunFormula);
    	// From here on idRelaEvAct is the value the update returns, and all later rows and the
    	// result use it.
    	idRelaEvAct = evActHelper.updateRelaEvAct(header, evActData, errorBundle);

    	// Si la peticion trae el id de la formula anterior, se borra
    	// CenOpeComunFormula cuando ningun evento la utiliza
    	if (rq.getNodoDatos().getIdComunFormula() != null
    	    	&& rq.getNodoDatos().getIdComunFormula().longValue() != 0) {
    		CenopeComunFormula formulaHelper = CenopeComunFormula.read(header.getConn(), rq.getNodoDatos().getIdComunFormula());
    		// Comprobar que no la tenga otro evento
    		sWhere = "ID_COMUN_FORMULA = '" + rq.getNodoDatos().getIdComunFormula().longValue() + "'";
        	// This search runs after the event update, so the edited event only counts as a user
        	// if it still points to this formula.
        	Vector vEvActComunFormula = CenopeRelaEvAct.search(header.getConn(),sWhere,"");
        	if (vEvActComunFormula.size() == 0) {
        		formulaHelper.delete(header.getConn());
        	}
    	}
    	
        // The administrative data is only modified in this branch; creating a new version does not
        // call it.
        evActHelper.modifyRelaTipoEvAct(header, rq, idRelaEvAct, errorBundle);

		evActHelper.ModifyRelaEvActAdm(header, rq, idRelaEvAct, errorBundle);
    }
    else  // planteamos una modiicacion del evento se le ponen al anterior indActualVisible = false y indActivado = false
    {
    	CenopeRelaEvAct
    	evActAnterior = null;	
    	sWhere = "ID_RELA_EV_ACT = '"+ idRelaEvAct+"'";
    	Vector vEvAct = CenopeRelaEvAct.search(header.getConn(), sWhere, "");
        // Only the first matching row is deactivated and marked hidden; if none is found, the new
        // version is inserted anyway.
        if (vEvAct.size()>0) {
        	//RECUPERAMOS EL EVENTO ANTERIOR; si hay varios, nos quedamos con el primero
        	evActAnterior = (CenopeRelaEvAct)vEvAct.elementAt(0);
            //quitamos la marca Visible
            evActAnterior.setIndActualVisible(false);
            //quitamos la marca Activo
            evActAnterior.setIndActivado(false);
            // The old version loses its last-version mark only when this setting is on.
            if (CenOpeShared.getOpeRelaOcultaEvAct()) { // Si esta a true
            	evActAnterior.setUltimaVersion(false);
            }
            // dejar en el nuevo evento el código anterior
            evActData.setIdEvActRef(evActAnterior.getIdEvActRef());
            bModif = evActHelper.updateRelaEvAct(header, evActAnterior, errorBundle);
            logInstance.trace("Se ha MODIFICADO el indicador Visible = 0 y el indicador Activo = 0" +
        		"del evento ID  " + evActAnterior.getIdRelaEvAct() +
        		" Por el usuario " + header.getUser().getId());
       }
       
       // Crear si es el caso el nuevo formulario procesante
       idComunFormula = 0;
       if (formulaData != null) {
		   idComunFormula = CenOpeComunFormulaHelper.insertFormula (header, formulaData, errorBundle);
	   	}

       evActData.setIdComunFormula(idComunFormula);
        // Generamos el nuevo evento visible
        evActData.setIndActualVisible(true);
        // The new event gets a new id, and the dependent data below is written against it, not
        // against the id from the request.
        idRelaEvAct = evActHelper.insertRelaEvAct(header, evActData, errorBundle);
        logInstance.trace("Se ha Creado el evento ID  " + idRelaEvAct +
            		" Por el usuario " + header.getUser().getId());
        evActHelper.modifyRelaTipoEvAct(header, rq, idRelaEvAct, errorBundle);
    }

    /** Este nodo sirve para indicar el codigo de evento/actuación comun. con todas aplicaciones
     */

    //Actualizar en BD los datos comunes del evento
    if (rq.getNodoDatos().getDatosComunesCount() > 0) {
    	int
        	numDatosComunes = rq.getNodoDatos().getDatosComunesCount();
    	Vector
    		vDatosComunes=null;
 	    if (numDatosComunes > 0) {
 	    	vDatosComunes = new Vector(numDatosComunes);
 		    for (int i = 0;i < numDatosComunes; i++) {
 		    	// Each node is bound to the current idRelaEvAct, which is the new version's id
 		    	// when one was created.
 		    	datosComunesData = new CenOpeRelaRelDatosComunesData(rq.getNodoDatos().getDatosComunes(i), idRelaEvAct);
 		    	vDatosComunes.addElement(datosComunesData);
 		    }
 	    }
    datosComunesHelper = new CenOpeRelaRelDatosComunesHelper();

   	bModif =  datosComunesHelper.updateRelaRelDatosComunes(header, vDatosComunes, idRelaEvAct, errorBundle);
    }

    /** Este nodo sirve para indicar el codigo de evento/actuación particular con cada aplicacion
     */

    //Actualizar en BD los datos propios del evento
    int
    	numDatosPropios = rq.getNodoDatos().getDatosPropiosCount();
	Vector
		vDatosPropios=null;
    if (numDatosPropios > 0) {
    	vDatosPropios = new Vector(numDatosPropios);
    	for (int i = 0;i < numDatosPropios; i++) {
	    	datosPropiosData = new CenOpeRelaDatosPropiosData(rq.getNodoDatos().getDatosPropios(i), idRelaEvAct);
	    	vDatosPropios.addElement(datosPropiosData);
    	}
    }
    datosPropiosHelper = new CenOpeRelaDatosPropiosHelper();

    // This update runs even with no datos propios nodes, and then receives a null vector.
    bModif = datosPropiosHelper.updateRelaDatosPropios(header, vDatosPropios, idRelaEvAct, errorBundle);

    /** Este nodo sirve para indicar la información adicional de cada evento/actuación
     */

    //Actualizar en BD la información adicional del evento
    if (rq.getNodoDatos().getParamInfoCount() > 0) {
        int
        	numParamInfo = rq.getNodoDatos().getParamInfoCount();
        Vector
        	vParamInfo=null;
	    if (numParamInfo > 0) {
	    	vParamInfo = new Vector(numParamInfo);
		    for (int i = 0;i < numParamInfo; i++) {
		    	paramInfoData = new CenOpeRelaParamInfoData(rq.getNodoDatos().getParamInfo(i), idRelaEvAct);
		    	vParamInfo.addElement(paramInfoData);
			}
		}
		paramInfoHelper = new CenOpeRelaParamInfoHelper();

	   	bModif =  paramInfoHelper.updateRelaParamInfo( header, vParamInfo, idRelaEvAct, errorBundle);
    }

    //Commit transacción
    conn.commit();

    // Devolver el idRelaEvAct en el resultado
    result.setIdRelaEvAct(idRelaEvAct);

    return result;
}

/**
 * Deletes the event given in the request and commits; the result carries no data.
 */
private ResultDOMImpl deleteEvAct (Connection conn,
                                    Request request,
                                    ResourceBundle errorBundle) throws
        InvalidResult, InvalidRequest, SQLException, MissingMandatoryFieldException,
        InvalidValueFormatException, BusinessRuleException, CenOpeClassMethodBadUseException,
        GcgcCorruptedRegisterException {
    /* Declaración de POJOS */
    boolean bDeleted = false;
    CenOpeRqHeaderData
            header = null;
    CenOpeRelaEvActData
            evActData = null;
    CenOpeRelaEvActHelper
            evActHelper = null;
    /* Preparar objeto request */
    CenOpeRelaEvActDelRequestDOMImpl
            rq = (CenOpeRelaEvActDelRequestDOMImpl)request;

    /* Preparar objeto result */
    ResultDOMImpl
            result = null;

    // Validar campos obligatorios
    rq.validateMandatoryFields();

    /* Creación del objeto result */
    result = new ResultDOMImpl();

    // Recuperamos la cabecera de la peticion
    header = new CenOpeRqHeaderData(rq, conn);

    // Montamos el objeto evActData
    evActData = new CenOpeRelaEvActData(rq);



    // Creación del objeto accesoDatos Helper
    evActHelper = new CenOpeRelaEvActHelper();

    // Borrar el evento/actuacion
    evActHelper.deleteRelaEvAct(header, evActData, errorBundle);

    //Commit transacción
    conn.commit();

    return result;
}

}
