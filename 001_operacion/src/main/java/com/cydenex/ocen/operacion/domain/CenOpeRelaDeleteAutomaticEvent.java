/*
 * Deletes one or more automatic events, together with the rows that refer to them in other tables,
 * inside a single database transaction. execute opens a pooled connection with auto-commit off
 * and, for the CenOpeRelaDeleteAutomaticEvent method name, calls deleteAutomaticEvent; it then
 * commits, and turns each kind of failure into a BusinessRuleException with a localized message.
 * For each id in the request, deleteAutomaticEvent reads the event and, when the shared flag
 * allows it, the event's linked DG event. It then deletes the dependent rows, deletes the event or
 * events, and clears ID_APUNTE_AUX on any event that pointed to them. Every read, delete and
 * update gets the same connection, so a failure on any entry discards the deletes of earlier
 * entries too.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.operacion.persistence.CenOpeClassMethodBadUseException;
import com.cydenex.ocen.operacion.persistence.CenOpePersistenceHelper;
import com.cydenex.ocen.operacion.persistence.CenopeCotaPeriodicidadReg;
import com.cydenex.ocen.operacion.persistence.CenopeGestRelIndInstRela;
import com.cydenex.ocen.operacion.persistence.CenopeIngeRelRela;
import com.cydenex.ocen.operacion.persistence.CenopeIninRelRela;
import com.cydenex.ocen.operacion.persistence.CenopeRelaApunteDatoPropio;
import com.cydenex.ocen.operacion.persistence.CenopeRelaApunteParamInfo;
import com.cydenex.ocen.operacion.persistence.CenopeRelaApuntes;
import com.cydenex.ocen.operacion.persistence.CenopeRelaApuntesUsr;
import com.cydenex.ocen.operacion.persistence.CenopeRelaComentarios;
import com.cydenex.ocen.operacion.persistence.CenopeRelaMeElemEstado;
import com.cydenex.ocen.operacion.persistence.CenopeRelaRelEstRelat;
import com.cydenex.ocen.operacion.persistence.CenopeRelaRelRelevante;
import com.cydenex.ocen.operacion.persistence.CenopeRelaUsuarioTurno;
import com.cydenex.ocen.operacion.persistence.CenopeVertiEventos;
import com.cydenex.ocen.operacion.servlets.CenOpeRelaDeleteAutomaticEventRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeRelaDeleteAutomaticEventResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeRelaDeleteAutomaticEventRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeRelaDeleteAutomaticEventResult;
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
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

public class CenOpeRelaDeleteAutomaticEvent implements Service{

	/*
	 * Variable que almacena el nombre del paquete donde se encuentran las Eti-
	 * quetas de Formateo.
	 */
	private final String _szBundleClassName = "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";
	
	/*
	 * Variable que almacena el nombre del paquete donde se encuentran las
	 * Etiquetas de formato.
	 */
	private final String _sPropsClassName = "ocen.operacion.general.properties";
	
	/*
	 * Trazado de incidencias
	 */
	private Log logInstance = Log.getInstance();
	
	/**
	 * Returns the result built by deleteAutomaticEvent, or an empty ResultDOMImpl when the method
	 * name does not match; in both cases the request's Method is set on the result.
	 */
	public Result execute (Request request) throws BusinessRuleException{
        Result 			rs						= null;
        Language		language				= null;
        Country			country					= null;
        Method			method					= null;
        String			methodName				= null;
        ResourceBundle 	errorBundle				= null;
        //Declaracion de las variables utilizadas para acceso a base de datos 
        Pool            dbPool 					= null;
        Connection      conn = null;
        String 	    	DB = null;
        try {

        	rs 			= new ResultDOMImpl();
			language 	= request.getLanguage();
			country 	= request.getCountry();
			method 		= request.getMethod();
	        methodName  = method.getMethodName();

	       
			// This one bundle supplies the error texts and is also passed to
			// CenFilePropertiesHelper to resolve the database profile name.
			errorBundle = ResourceBundle.getBundle(_szBundleClassName, new Locale(language.getLanguageCode(), country.getCountryCode()));
			//init
			DB					= CenFilePropertiesHelper.getProfileNameOPE(errorBundle);
			dbPool 				= Pool.getInstance();
			// The connection is checked out under the profile name and this class's name, and the
			// finally block frees it under the same pair.
			conn 				= dbPool.getConnection(DB, this.getClass().getName());
			// With auto-commit off, every delete and update of the request stays pending until the
			// commit below, so they take effect together or not at all.
			conn.setAutoCommit(false);

			
			// Any other method name skips the deletion, and the empty result is still committed
			// and returned.
			if((methodName).compareTo("CenOpeRelaDeleteAutomaticEvent") == 0)
			//Procedera al borrado de un Evento Automatico en todas las tablas que lo referencian          
			rs = this.deleteAutomaticEvent(request,conn,errorBundle,logInstance);
            
			

			rs.setMethod(method);

        	conn.commit();
	    }
		catch(InvalidResult e) {
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			// The InvalidXMLFormat message takes the number 1 as its argument.
			Object[] errores = {new Integer(1)};
			throw new BusinessRuleException (((CenOpeResourceBundle) errorBundle).getString("InvalidXMLFormat", errores), -100);
		}
		catch(InvalidRequest e) {
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			throw new BusinessRuleException (((CenOpeResourceBundle) errorBundle).getString("InvalidRequestXMLFormat"), -100);
		}
		catch(SQLException e) {
			Object[] errores = {e.toString()};
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			throw new BusinessRuleException (((CenOpeResourceBundle) errorBundle).getString("ErrorWhileOperatingDatabase", errores), -100);
		}
		catch(InvalidValueFormatException e) {
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			throw new BusinessRuleException (((CenOpeResourceBundle) errorBundle).getString("InvalidRequestXMLFormat"), -100);
		}
		catch(MissingMandatoryFieldException e) {
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			throw new BusinessRuleException (((CenOpeResourceBundle) errorBundle).getString("MissingMandatoryFieldInRequestXML"), -100);
		}
		catch(BusinessRuleException e) {
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			// Already in the caller's form, so it is logged and rethrown as it is; the NotFound
			// error from deleteAutomaticEvent reaches the caller this way.
			throw e;
		}
		catch(Exception e) {
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			Object[] errores = {e.toString()};
			throw new BusinessRuleException (((CenOpeResourceBundle) errorBundle).getString("GenericError", errores), -100);
		}
		finally {
			// DB is assigned before the connection is requested, so a non-null conn always has a
			// profile to be freed under. Rolling back after a successful commit has nothing left
			// to undo; after an exception it discards the partial deletes.
			if (conn != null && DB != null) {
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
	
	/**
	 * Runs in the caller's transaction and never commits by itself. It returns a result with code
	 * 0 once every requested event is deleted, and throws on the first event it cannot read.
	 */
	private ResultDOMImpl deleteAutomaticEvent(Request rq, Connection conn, ResourceBundle errorBundle, Log logInstance)
    throws InvalidResult, InvalidRequest, InvalidValueFormatException, MissingMandatoryFieldException, SQLException, BusinessRuleException, GcgcCorruptedRegisterException, GcgcCorruptedRegisterException, SQLException, CenOpeClassMethodBadUseException
	{
    boolean     		booRet                      = true;
    int                 intSize                     = 0;
    int                 intCount                    = 0;
    long                lIdRelaApunteDG             = -1;
    CenopeRelaApuntes   apunteDG                    = null;
	CenOpeRelaDeleteAutomaticEventResultDOMImpl 	rs			= new CenOpeRelaDeleteAutomaticEventResultDOMImpl();
	CenOpeRelaDeleteAutomaticEventRequestDOMImpl 	relaRq 		= (CenOpeRelaDeleteAutomaticEventRequestDOMImpl)rq;

	// A missing field throws MissingMandatoryFieldException, which execute maps to the
	// MissingMandatoryFieldInRequestXML message.
	relaRq.validateMandatoryFields();
	ICenOpeRelaDeleteAutomaticEventRequest.NodoDatos nodoDatos = relaRq.getNodoDatos();
	
	//Numero de eventos a eliminar
	int iNumero = nodoDatos.getDatosCount();
	// With no entries nothing is deleted, and the result still reports 0.
	if(iNumero > 0){
		//Recorremos los eventos a borrar

		for (int iDatos = 0; iDatos<iNumero;iDatos++)
		{
			ICenOpeRelaDeleteAutomaticEventRequest.NodoDatos.Datos nodo = (nodoDatos.getDatos(iDatos));

			//Olvidamos el evento dg del evento anterior
			apunteDG = null;
			lIdRelaApunteDG = -1;

			//Procedemos a borrar el Evento Automatico dado
            long lIdRelaApuntes = nodo.getIdRelaApuntes();
            CenopeRelaApuntes apunte = CenopeRelaApuntes.read(conn, lIdRelaApuntes);


//Existe el evento del cual se quiere eliminar
if(apunte == null)
{
	// Throwing here stops the whole request before the commit, so deletes done for earlier entries
	// are rolled back as well.
	Object[] errores = {"Apunte "};
	throw new BusinessRuleException (((CenOpeResourceBundle) errorBundle).getString("NotFound", errores),-100);
}
else{

    // The DG event is followed only when the shared flag is on and IdRelaDg is positive. If the
    // read returns null, lIdRelaApunteDG stays -1.
    if(CenOpeShared.getOpeActDeleteApuntesAutDG() &&
       apunte.getIdRelaDg() > 0){
        apunteDG = CenopeRelaApuntes.read(conn, apunte.getIdRelaDg());
        if(apunteDG != null)
            lIdRelaApunteDG = apunteDG.getIdRelaApuntes();
    }


//Borramos todas las referencias en otras tablas
		//CENOPE_RELA_APUNTE_DATO_PROPIO
		String					sNameClass 			= "";
		String 					sWhereDelete 		= "";
		// The instance is built only to get its class name, which deleteObject uses to choose the
		// table to delete from.
		CenopeRelaApunteDatoPropio apunteRelaDatoPropio= new CenopeRelaApunteDatoPropio();
		sNameClass = apunteRelaDatoPropio.getClass().getName();

		 // Event 42 with DG event 57 gives "ID_RELA_APUNTES IN (42,57)"; without a DG event it
		 // gives "ID_RELA_APUNTES IN (42,-1)", so each clause removes the rows of both events in
		 // one statement.
		 sWhereDelete		=	"ID_RELA_APUNTES IN (" + lIdRelaApuntes + ","+lIdRelaApunteDG+")";
		 CenOpePersistenceHelper.deleteObject(conn, sNameClass, sWhereDelete);


		 //CENOPE_RELA_REL_EST_RELAT
		 CenopeRelaRelEstRelat relaRelEstRelat = new CenopeRelaRelEstRelat();
		 sNameClass = relaRelEstRelat.getClass().getName();

		 sWhereDelete = "ID_RELA_APUNTES IN (" + lIdRelaApuntes + ","+lIdRelaApunteDG+")";
		 CenOpePersistenceHelper.deleteObject(conn, sNameClass, sWhereDelete);


		 //CENOPE_RELA_COMENTARIOS
		 sNameClass = (new CenopeRelaComentarios()).getClass().getName();

		 sWhereDelete = "ID_RELA_APUNTES IN (" + lIdRelaApuntes + ","+lIdRelaApunteDG+")";
		 CenOpePersistenceHelper.deleteObject(conn, sNameClass, sWhereDelete);


		 //CENOPE_RELA_APUNTES_USR
		 sNameClass = (new CenopeRelaApuntesUsr()).getClass().getName();

		 sWhereDelete = "ID_RELA_APUNTES IN (" + lIdRelaApuntes + ","+lIdRelaApunteDG+")";
		 CenOpePersistenceHelper.deleteObject(conn, sNameClass, sWhereDelete);


		 //CENOPE_ININ_REL_RELA
		 sNameClass = (new CenopeIninRelRela()).getClass().getName();

		 sWhereDelete = "ID_RELA_APUNTES IN (" + lIdRelaApuntes + ","+lIdRelaApunteDG+")";
		 CenOpePersistenceHelper.deleteObject(conn, sNameClass, sWhereDelete);

		 
		 //CENOPE_INGE_REL_RELA
		 sNameClass = (new CenopeIngeRelRela()).getClass().getName();

		 sWhereDelete = "ID_RELA_APUNTES IN (" + lIdRelaApuntes + ","+lIdRelaApunteDG+")";
		 CenOpePersistenceHelper.deleteObject(conn, sNameClass, sWhereDelete);


		 //CENOPE_RELA_REL_RELEVANTE
		 sNameClass = (new CenopeRelaRelRelevante()).getClass().getName();
		 
		 sWhereDelete = "ID_RELA_APUNTES IN (" + lIdRelaApuntes + ","+lIdRelaApunteDG+")";
		 CenOpePersistenceHelper.deleteObject(conn, sNameClass, sWhereDelete);

		 
		 //CENOPE_COTA_PERIODICIDAD_REG
		 sNameClass = (new CenopeCotaPeriodicidadReg()).getClass().getName();

		 sWhereDelete = "ID_RELA_APUNTES IN (" + lIdRelaApuntes + ","+lIdRelaApunteDG+")";
		 CenOpePersistenceHelper.deleteObject(conn, sNameClass, sWhereDelete);
		 
		 //CENOPE_GEST_REL_IND_INST_RELA
		 sNameClass = (new CenopeGestRelIndInstRela()).getClass().getName();

		 // This table holds the event id in column ID_RELA rather than ID_RELA_APUNTES.
		 sWhereDelete = "ID_RELA IN (" + lIdRelaApuntes + ","+lIdRelaApunteDG+")";
		 CenOpePersistenceHelper.deleteObject(conn, sNameClass, sWhereDelete);

		 //CENOPE_INGE_REL_RELA
		 sNameClass = (new CenopeIngeRelRela()).getClass().getName();

		 sWhereDelete = "ID_RELA_APUNTES IN (" + lIdRelaApuntes + ","+lIdRelaApunteDG+")";
		 CenOpePersistenceHelper.deleteObject(conn, sNameClass, sWhereDelete);
		 
		 //CENOPE_RELA_APUNTE_PARAM_INFO
		 sNameClass = (new CenopeRelaApunteParamInfo()).getClass().getName();

		 sWhereDelete = "ID_RELA_APUNTES IN (" + lIdRelaApuntes + ","+lIdRelaApunteDG+")";
		 CenOpePersistenceHelper.deleteObject(conn, sNameClass, sWhereDelete);
		 
		 //CENOPE_RELA_ME_ELEM_ESTADO
		 sNameClass = (new CenopeRelaMeElemEstado()).getClass().getName();

		 sWhereDelete = "ID_RELA_APUNTES IN (" + lIdRelaApuntes + ","+lIdRelaApunteDG+")";
		 CenOpePersistenceHelper.deleteObject(conn, sNameClass, sWhereDelete);
		 
		 //CENOPE_RELA_USUARIO_TURNO
		 sNameClass = (new CenopeRelaUsuarioTurno()).getClass().getName();

		 sWhereDelete = "ID_RELA_APUNTES IN (" + lIdRelaApuntes + ","+lIdRelaApunteDG+")";
		 CenOpePersistenceHelper.deleteObject(conn, sNameClass, sWhereDelete);
		 
		 //CENOPE_VERTI_EVENTOS
		 sNameClass = (new CenopeVertiEventos()).getClass().getName();

		 sWhereDelete = "ID_RELA_APUNTES IN (" + lIdRelaApuntes + ","+lIdRelaApunteDG+")";
		 CenOpePersistenceHelper.deleteObject(conn, sNameClass, sWhereDelete);

//Borramos el Evento Automatico Seleccionado
		 apunte.delete(conn);
		 
		 //Quitamos la referencia en los apuntes que utilicen el campo id_apunte_aux para apuntar al que eliminamos antes		 
		 CenopeRelaApuntes apunteAux = null;
		 // Any event whose ID_APUNTE_AUX holds the deleted id has that field set to null and is
		 // saved, so no event keeps pointing at a removed row.
		 Vector apuntesDelete =     CenopeRelaApuntes.search(conn,"ID_APUNTE_AUX = "+lIdRelaApuntes,"");
		 for(int i=0;i<apuntesDelete.size(); i++) {
		     apunteAux = (CenopeRelaApuntes)apuntesDelete.get(i);
		     //Ponemos a nulo el campo id_apunte_aux de dicho apunte
		     apunteAux.setNullIdApunteAux();
		     apunteAux.update(conn);
		 }
		 
		 // The DG event is deleted only if it was actually read. The events that point to it
		 // through ID_APUNTE_AUX are then cleared the same way.
		 if(apunteDG != null &&
		    lIdRelaApunteDG > 0){		 
		     apunteDG.delete(conn);
		     apunteAux = null;
		     apuntesDelete =     CenopeRelaApuntes.search(conn,"ID_APUNTE_AUX = "+lIdRelaApunteDG,"");
		     for(int i=0;i<apuntesDelete.size(); i++) {
    		     apunteAux = (CenopeRelaApuntes)apuntesDelete.get(i);
    		     //Ponemos a nulo el campo id_apunte_aux de dicho apunte
    		     apunteAux.setNullIdApunteAux();
    		     apunteAux.update(conn);
		     }
		 }
}

		}


	}

	///////////////////
	// RETORNAMOS EL RESULT
	//////////////////////


	ICenOpeRelaDeleteAutomaticEventResult.Resultado
    resultado = new ICenOpeRelaDeleteAutomaticEventResult.Resultado();

	// Code 0 is the only value set here; failures reach the caller as exceptions instead.
	resultado.setResul(0);
	rs.setResultado(resultado);

	return rs;

	}
}
