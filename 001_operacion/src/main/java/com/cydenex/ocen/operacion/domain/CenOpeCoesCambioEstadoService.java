package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.persistence.CenbdtCorreoElectronico;
import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.helper.CenOpeCoEsHelper;
import com.cydenex.ocen.operacion.helper.CenOpeTreatExceptions;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeCoesCondEsp;
import com.cydenex.ocen.operacion.persistence.CenopeCoesCondEspHist;
import com.cydenex.ocen.operacion.persistence.CenopeCoesNotificaciones;
import com.cydenex.ocen.operacion.persistence.CenopeCoesTarjetas;
import com.cydenex.ocen.operacion.persistence.CenopeCoesTarjetasHist;
import com.cydenex.ocen.operacion.servlets.CenOpeCoesCambioEstadoRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeCoesCambioEstadoResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeCoesCambioEstadoRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeCoesCambioEstadoResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>Descripción: Cambia el estado de una condición especial (cierre o cancelación),
 * genera sus históricos y notifica por correo si procede.</p>
 */
public class CenOpeCoesCambioEstadoService extends CenOpeStandardService 
{
	public String toString() 
	{
		return ObjectAnalyzer.toString(this, false, true);
	}
	
	protected void executeBusiness(ExecuteObject object) throws CenBusinessRuleException
	{
	    executeBusinessImpl(object);
	}
	/**
       * Cambia el estado de la condición especial indicada en la petición.
       * Si la CE tiene notificación, genera un correo electronico.
       * @param object ExecuteObject. Contiene la petición
       *    CenOpeCoesCambioEstadoRequestDOMImpl
       */
    private void executeBusinessImpl(ExecuteObject object) throws CenBusinessRuleException
    {
        // Closes or cancels one special condition (CE), records its history and card history, adds
        // a register entry when the CE is related, commits, and only then sends mail. All database
        // work before the commit shares the one connection in object.
        CenOpeCoesCambioEstadoRequestDOMImpl rq = (CenOpeCoesCambioEstadoRequestDOMImpl) object.getRequest();
        ICenOpeCoesCambioEstadoResult result = null;
        Object[] argBundle 	= new Object[3];
        String strDesApunte = "";
        long loIdCoeHist = 0;
        String strCond = null;
        long loIdTypeMail = 0;
        
        try 
        {
            CenOpeRqHeaderData header = new CenOpeRqHeaderData(rq, object.getConnection());
            
            // 1 - Cargamos la condición especial que queremos actualizar:
            CenopeCoesCondEsp pCoeCE = CenopeCoesCondEsp.read(
                    object.getConnection(), rq.getGlobal().getIdCondEsp());
            // The optimistic lock value sent in the request replaces the one just read from the
            // database.
            pCoeCE.setOptimistLock(rq.getGlobal().getOptimistLock());

            // 0 - Si el estado al que queremos cambiar es 'Cancelando', se trata
            // de una cancelación; en otro caso, de un cierre:
            if(rq.getGlobal().getIdEstado() == CenOpeShared.getOpeCoesEstadoCancelando()) 
            {
                // 0,1 - Modificamos el campo fecha de cancelación:
                pCoeCE.setFecHorCancelTs(
                        new java.sql.Timestamp(rq.getGlobal().getFecHorCambioTs().getTime()));
                // Selects the notification rows flagged for cancellation. The mail type passed to
                // sendMails is 4 for a cancellation and 3 for a closure.
                strCond = "IND_CANCELACION = 1";
                loIdTypeMail = 4L;
            }
            else 
            {
                // 2 - Modificamos los campos fecha de cambio y responsable cambio:
                pCoeCE.setFecHorCierreTs(
                        new java.sql.Timestamp(rq.getGlobal().getFecHorCambioTs().getTime()));
                pCoeCE.setResponsableCierre(rq.getGlobal().getResponsableCierre());
                strCond = "IND_CIERRE = 1";
                loIdTypeMail = 3L;
            }
            // Añadimos campos comunes:
            pCoeCE.setUpdateProgram(updateProgram);
            pCoeCE.setUpdateDateTs(new java.sql.Timestamp(new java.util.Date().getTime()));
            Log.getInstance().trace("Actualizado COE id: " + pCoeCE.getIdCondEsp() + 
                    " con id_estado " + rq.getGlobal().getIdEstado());
        
            // 3 - Tratamos la información que ya ha vivido esta coe:
            
            // 3,1 - Generamos el histórico de la CE:
            loIdCoeHist = generateHistoricCOE(rq, pCoeCE, 
                    (CenOpeResourceBundle)object.getBundle(), object.getConnection());

            // 3,2 - Generamos el histórico de las tarjetas asociadas a la CE:
            generateHistoricCard( pCoeCE.getIdCondEsp(), loIdCoeHist, object);
            
            // 4 - Actualizamos la CE con los nuevos datos:
            pCoeCE.setIdEstado(rq.getGlobal().getIdEstado());
            // This update must follow the two history inserts. The card history needs the id
            // returned by generateHistoricCOE, and a failure in either insert stops before the CE
            // is changed.
            pCoeCE.update(object.getConnection());
            
            // 5 - Si la CE está relacionada, insertamos un apunte en el libro de registro:
            argBundle[0] = pCoeCE.getCodCondEspecial();
            argBundle[1] = pCoeCE.getInstruccion();
            argBundle[2] = CenOpeCoEsHelper.getDesEquipo(
                    pCoeCE.getIdCondEsp(), object.getConnection());

            
            // The check below reads the state set just before the update. It therefore takes the
            // same branch as the cancel or close decision made earlier.
            if( pCoeCE.getIndRela() ) 
            {
                // Cierre o cancelación?
                if(pCoeCE.getIdEstado() == CenOpeShared.getOpeCoesEstadoCancelando()) 
                {
                    // Cancelando:
                    strDesApunte = ((CenOpeResourceBundle)object.getBundle()).
                        getString(CANCELA_DES_APUNTE, argBundle);
                    CenOpeCoEsHelper.insertRegBook(
                        pCoeCE, header, object.getConnection(), strDesApunte);
                    Log.getInstance().trace("Se inserta apunte en el Libro de Registro. Estado Cancelado.");
                }
                else 
                {
                    // Cierre:
                    strDesApunte = ((CenOpeResourceBundle)object.getBundle()).
                        getString(CIERRE_DES_APUNTE, argBundle);
                    CenOpeCoEsHelper.insertRegBook(
                        pCoeCE, header, object.getConnection(), strDesApunte);
                    Log.getInstance().trace("Se inserta apunte en el Libro de Registro. Estado Cerrado.");
                }
            } // if rela

            // The commit happens before any mail is sent. If sending fails, the exception still
            // reaches the caller, but the state change and history rows stay committed.
            object.getConnection().commit();

            // 6 - Si el Campo indNotificacion está a true, enviamos el correo:
            if(pCoeCE.getIndNotificacion()) 
            {// Enviamos correo:
                Log.getInstance().trace("*** Enviamos Correo Electrónico ***");
                sendNotifications(pCoeCE, strCond, loIdTypeMail, 
                        (CenOpeResourceBundle)object.getBundle(), object.getConnection());
            }
        
            // 7 - Tratamos el mensaje de salida:
    		result = new CenOpeCoesCambioEstadoResultDOMImpl();
    		// A result of 1 is returned only when every earlier step completed without an
    		// exception.
    		result.setResultado(1);
    		object.setBusinessObject(result);
            
    	} // try
        catch (InvalidRequest e) 
        {
            throw CenOpeTreatExceptions.getBusinessRuleException(e, object.getBundle());
        }
        catch (SQLException e) 
        {
            throw CenOpeTreatExceptions.getBusinessRuleException(e, object.getBundle());
        }
        catch (GcgcCorruptedRegisterException e) 
        {
            throw CenOpeTreatExceptions.getBusinessRuleException(e, object.getBundle());
        }
        catch (InvalidResult e) 
        {
            throw CenOpeTreatExceptions.getBusinessRuleException(e, object.getBundle());
        }
        catch (GcqsQuerySystemException e) 
        {
            throw CenOpeTreatExceptions.getBusinessRuleException(e, object.getBundle());
        }
        catch (BusinessRuleException e) 
        {
            throw CenOpeTreatExceptions.getBusinessRuleException(e);
        }
    }

    /**
   	 * @param rq de tipo ICenOpeCoesCambioEstadoRequest
   	 * @param pCoeCE de tipo CenopeCoesCondEsp
   	 * @param bundle de tipo CenOpeResourceBundle
   	 * @param conn de tipo Connection
   	 * @return id del histórico generado
   	 * @throws CenBusinessRuleException
   	 */
    private static long generateHistoricCOE(ICenOpeCoesCambioEstadoRequest rq, 
                CenopeCoesCondEsp pCoeCE, CenOpeResourceBundle bundle, Connection conn) throws CenBusinessRuleException {
        // Builds one history row holding the CE's values after the change requested. Its state
        // comes from the request, because the CE's own state is not set until after this call.
        CenopeCoesCondEspHist pCoeHist = new CenopeCoesCondEspHist();
        try {
            // 0 - Nuevo id:
            pCoeHist.newId(conn);
            // 1 - Seteamos los campos conocidos con distintos parametros de request:
            pCoeHist.setIdCondEsp(pCoeCE.getIdCondEsp());
            pCoeHist.setComentarios(rq.getGlobal().getComentarios());
            pCoeHist.setCodCondEspecial(pCoeCE.getCodCondEspecial());
            pCoeHist.setCreateDateTs(new java.sql.Timestamp(new java.util.Date().getTime()));
            pCoeHist.setUpdateProgram(updateProgram);
            pCoeHist.setUpdateUser(rq.getUser().getId());
            pCoeHist.setCreateUser(rq.getUser().getId());
            pCoeHist.setIdEstado(rq.getGlobal().getIdEstado());
            // 2 - Buscamos el secuencial mayor de la CE y le sumamos uno:
            pCoeHist.setSecuencial(((Double)(CenopeCoesCondEspHist.
                    maxByCriteria(conn, "id_cond_esp = "+pCoeCE.getIdCondEsp(),
                    "secuencial")
                    )).longValue()+1);
            // 3 - Seteamos el resto de datos que tenemos:
            if(pCoeCE.getFecHorCierreTs() != null) pCoeHist.setFecHorCierreTs(pCoeCE.getFecHorCierreTs());
            if(pCoeCE.getFecHorCancelTs() != null) pCoeHist.setFecHorCancelTs(pCoeCE.getFecHorCancelTs());
            if(!pCoeCE.isNullDesEquipoNoBdi()) pCoeHist.setDesEquipoNoBdi(pCoeCE.getDesEquipoNoBdi());
            pCoeHist.setFecHorAltaTs(pCoeCE.getFecHorAltaTs());
            pCoeHist.setResponsableAlta(pCoeCE.getResponsableAlta());
            if(!pCoeCE.isNullResponsableCierre()) pCoeHist.setResponsableCierre(pCoeCE.getResponsableCierre());
            pCoeHist.setTipoActualizacion(bundle.getString("TipoActCOEsCambioEstado"));
            pCoeHist.setIdGrupo(pCoeCE.getIdGrupo());
            if(!pCoeCE.isNullIdEquipoBdi()) pCoeHist.setIdEquipoBdi(pCoeCE.getIdEquipoBdi());
            if(!pCoeCE.isNullIdOt()) pCoeHist.setIdOt(pCoeCE.getIdOt());
            if(!pCoeCE.isNullIdSistema()) pCoeHist.setIdSistema(pCoeCE.getIdSistema());
            if(!pCoeCE.isNullIndNotificacion()) pCoeHist.setIndNotificacion(pCoeCE.getIndNotificacion());
            if(!pCoeCE.isNullIndRela()) pCoeHist.setIndRela(pCoeCE.getIndRela());
            if(!pCoeCE.isNullInstruccion()) pCoeHist.setInstruccion(pCoeCE.getInstruccion());
            if(!pCoeCE.isNullItemKks()) pCoeHist.setItemKks(pCoeCE.getItemKks());
            // Insercción en BBDD:
            pCoeHist.insert(conn);
            
        } // try
        catch (InvalidRequest e) 
        {
            throw CenOpeTreatExceptions.getBusinessRuleException(e, bundle);
        }
        catch (SQLException e) 
        {
            throw CenOpeTreatExceptions.getBusinessRuleException(e, bundle); 
        }
        // The id created by newId is returned so that the card history rows can be linked to this
        // history row.
        return pCoeHist.getIdCondEspHist();
    } // generateHistoricCOE
    
    /**
     * @param lIdCoe de tipo long
     * @param loIdCoeHist de tipo long
     * @param object de tipo ExecuteObject
     * @throws CenBusinessRuleException
     */
       // Generacion de Historico Tarjetas
       private static void generateHistoricCard(long lIdCoe, long loIdCoeHist, ExecuteObject object) 
       		throws CenBusinessRuleException 
       {
           List lCoesTarjetas = null;
           CenopeCoesTarjetas pTarj = null;	
           CenopeCoesTarjetasHist pTarjHist = null;
           
           try {
	           // 1 - Recuperamos las tarjetas de la CE original:
	           lCoesTarjetas = CenopeCoesTarjetas.search(object.getConnection(), 
	               "ID_COND_ESP = " + lIdCoe, "ID_TARJETA");
	            
	           for(int i=0; i<lCoesTarjetas.size(); i++) 
	           {
	               // Trabajamos con las tarjetas:
	               pTarj = (CenopeCoesTarjetas) lCoesTarjetas.get(i);

	               // Preparamos la tarjeta historica:
	               pTarjHist = new CenopeCoesTarjetasHist();
	               pTarjHist.setIdCondEspHist(loIdCoeHist);
	               pTarjHist.setNumTarjeta(pTarj.getNumTarjeta());
	               if(!pTarj.isNullIdElemBdi()) pTarjHist.setIdElemBdi(pTarj.getIdElemBdi());
	               if(!pTarj.isNullDesElemNoBdi()) pTarjHist.setDesElemNoBdi(pTarj.getDesElemNoBdi());
	               if(!pTarj.isNullItemKks()) pTarjHist.setItemKks(pTarj.getItemKks());
	               if(!pTarj.isNullObservaciones()) pTarjHist.setObservaciones(pTarj.getObservaciones());
	               if(!pTarj.isNullPosicionEstado()) pTarjHist.setPosicionEstado(pTarj.getPosicionEstado());
	               // The creation date is copied from the card. The creating and updating user is
	               // the user of the current request.
	               pTarjHist.setCreateDateTs(pTarj.getCreateDateTs());
	               pTarjHist.setCreateUser(object.getRequest().getUser().getId());
	               pTarjHist.setUpdateProgram(updateProgram);
	               pTarjHist.setUpdateUser(object.getRequest().getUser().getId());
	               // nuevo id:
	               pTarjHist.newId(object.getConnection());
	               
	               // insercion:
	               pTarjHist.insert(object.getConnection());
	           } // for
           } 
           catch (InvalidRequest e) 
           {
               throw CenOpeTreatExceptions.getBusinessRuleException(e, object.getBundle());
           }
           catch (SQLException e) 
           {
               throw CenOpeTreatExceptions.getBusinessRuleException(e, object.getBundle());
           }
           
       }// generateHistoricCard
       
       /**
        * @param pCoeCE de tipo CenopeCoesCondEsp
        * @param strCond de tipo String
        * @param loIdTypeMail de tipo long
        * @param bundle de tipo CenOpeResourceBundle
        * @param conn de tipo Connection
        * @throws CenBusinessRuleException
        */
       private static void sendNotifications(CenopeCoesCondEsp pCoeCE, String strCond, 
               long loIdTypeMail, CenOpeResourceBundle bundle, Connection conn) 
                throws CenBusinessRuleException 
       {
           String strQuery = null;
           
           // strCond picks the closure or cancellation recipients. Only notifications of this CE
           // are returned.
           strQuery = strCond + " AND ID_COND_ESP = " + pCoeCE.getIdCondEsp();
           
           CenopeCoesNotificaciones pNotif = null;
           CenbdtCorreoElectronico pCorreo = null;
           List lNotif = null;
           List lMails = new ArrayList();

           try 
           {
               // 1 - Obtenemos los correos destino con el query ya construido:
               lNotif = CenopeCoesNotificaciones.search(conn, strQuery, null);
               Log.getInstance().trace("NUMERO DESTINATARIOS: " + lNotif.size());
               
		       // 2 - Recuperamos todas las direcciones de correo de los destinatarios:
               for(int i=0; i<lNotif.size(); i++) 
		       {
		           // recuperamos uno de los resultados:
		           pNotif = ((CenopeCoesNotificaciones) lNotif.get(i));
		           
		           // Antes nos aseguramos de existen el destinatario en Notificaciones y 
		           // en Correo Electronico:
		           if(pNotif.isNullIdCorreoElectronico()) continue;
		           pCorreo = CenbdtCorreoElectronico.read(
		                   conn, pNotif.getIdCorreoElectronico());
                   if(pCorreo != null) {
                       if(pCorreo.getDireccionCorreo() != null) {
                            // Agregamos el correo del destinatario al vector:
                            lMails.add(pCorreo.getDireccionCorreo());
                            Log.getInstance().trace("Destinatario " + i + ": " + 
                                    pCorreo.getDireccionCorreo());
                   }}//if
		       } // for principal
		    
		      /* 
		       * 3 - Revisamos si existen destinatarios.
		       *     - En caso positivo  : enviamos los mails.
			   *     - En caso negativo  : no hacemos nada.
			   */
		       if(!lMails.isEmpty()) 
		       {
		           CenOpeCoEsHelper.sendMails(lMails, loIdTypeMail, conn, 
		        		   bundle, pCoeCE);
		       }
	           
	           
	       } // try
	       catch (SQLException e) 
	       {
	           throw CenOpeTreatExceptions.getBusinessRuleException(e, bundle);
	       }
	       catch (BusinessRuleException e) 
	       {
               throw CenOpeTreatExceptions.getBusinessRuleException(e);
	       }
	       
       } //sendNotifications
       
       /**
   	 * Devuelve como resultado el objeto de negocio generado
   	 * en executeBusiness.
   	 * @param object de tipo ExecuteObject
   	 * @return Result
   	 * @throws CenBusinessRuleException
   	 */
       protected Result getResult(ExecuteObject object) 
               throws CenBusinessRuleException 
       {
           // This returns the object stored by executeBusinessImpl after a successful run.
           Result result = (Result)object.getBusinessObject();
           return result;
       }
    
    /**
     * Recorded as the update program on the CE, its history rows and its card history rows.
     */
    private static String updateProgram = "com.cydenex.ocen.opeacion.domain.CenOpeCoesCambioEstadoService";
    
    /**
     * Both texts receive three arguments: {0} the CE code, {1} its instruction, and {2} the
     * equipment description.
     */
    private static final String CIERRE_DES_APUNTE = "CoesCierreDesApunte";
    private static final String CANCELA_DES_APUNTE = "CoesCancelacionDesApunte";
}
