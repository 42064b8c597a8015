package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenOpeDegeData;
import com.cydenex.ocen.operacion.persistence.CenOpeDegeHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeDegeDescargos;
import com.cydenex.ocen.operacion.persistence.CenopeDegeEstadosGen;
import com.cydenex.ocen.operacion.servlets.CenOpeDegeModifCamEstadoRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeDegeModifCamEstadoResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeDegeModifCamEstadoRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeDegeModifCamEstadoResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Result;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;
import isf.util.timer.WorkException;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Servicio que actualiza los datos de un descargo y, si corresponde, cambia su estado.
 */
public class CenOpeDegeUpdateDegeChangeStatus extends CenOpeStandardService {

    /**
     * This is used as the format argument for the invalid-format and database error messages.
     */
    private static final int INPUT = 0;
    private static final String BUN_AUTOMATIC_CHANGE = "AutomaticStatusChange";
    private static final String BUN_AUTOMATIC_CHANGE_CAUSE = "AutomaticStatusChangeCause";
    /**
     * This is the state that triggers the extra record update after a status change, when that
     * update is enabled.
     */
    private static final int STATUS_RECHAZADO_CON_ALTERNATIVA = 6;
    /**
     * Every business error raised by this service carries this code.
     */
    private static final int ERROR_BUSSINES_CODE = -100; 
    private static final String CORRUPTED_REGISTER = "CorruptedRegister";
	private static final String INVALID_XML_FORMAT = "InvalidXMLFormat";
  
    public static final String CLASS_NAME = "com.cydenex.ocen."+
                                       "operacion.domain."+
                                       "CenOpeDegeUpdateDegeChangeStatus";

    /**
     * Función toString de las clases ISF.
     * @return java.lang.String
     */
    @Override
    public String toString () {
        // This is the textual form used by the ISF classes.
        return ObjectAnalyzer.toString (this, false, true);
    }

    /** Lanza la ejecución del objeto de negocio 
     *
     * @param object contenedor de los objetos de la operación
     */
    public void executeBusiness (ExecuteObject object) 
         throws CenBusinessRuleException {
        //llama al metodo de implementacion
        executeBusinessImpl(object);
    }


    /**
     * Ejecuta el objeto de negocio, utilizando los datos de entrada, los del controlador,
     * y los valores de los ficheros de configuración. 
     * @param object objeto de negocio utilizado que proporciona entrada al objeto de negocio y posteriormente se usa
     * como repositorio de la salida de dicho objeto.
     * @throws CenBusinessRuleException excepción de regla de negocio.
     */
    private void executeBusinessImpl (ExecuteObject object) 
        throws CenBusinessRuleException {

      int      iResult    = 0;
      CenopeDegeDescargos         pDegeOld   = null;
      CenopeDegeEstadosGen        pEstadoOrigen = null;
      Log     log        = Log.getInstance();       
      // This list is replaced by the one read from the outage segments below.
      ArrayList arrOldDates = new ArrayList();  
      ICenOpeDegeModifCamEstadoResult result       = null;
      
      try {

       //Creo la instancia de Result 
        result = new CenOpeDegeModifCamEstadoResultDOMImpl();

        // The error bundle comes from the operation container and is handed to the header data.
        ResourceBundle errorBundle = 
                    object.getBundle();
        
        // The request must be this DOM implementation, or the cast fails.
        CenOpeDegeModifCamEstadoRequestDOMImpl rq =
                    (CenOpeDegeModifCamEstadoRequestDOMImpl)
                    object.getRequest();

        //chequeos previos a la carga en datos en la request
        //nos aseguramos que todos los campos mandatorios de entrada hayan sido informados
        rq.validateMandatoryFields();
        //obtengo datos de la cabecera del xml.
        CenOpeRqHeaderData header = new CenOpeRqHeaderData(rq, object.getConnection(), errorBundle, log);
        
        //Tomo el objeto connection que es compartido con el framework OCEN.
        Connection conn = header.getConn();    
        //inicializo el auto_commit en false por las dudas
        conn.setAutoCommit(false);
        
        //seteo la estructura de trabajo
        CenOpeDegeData estructuraTrabajo = new CenOpeDegeData (13);
        //cargo los datos desde la request 
        estructuraTrabajo.chargeData(object.getRequest(), header);
        //Inserto en la estructura el IPAddress obtenido desde la Request.
        estructuraTrabajo.setSTxtCodigo(rq.getIPAddress());
        
        // Creo el objeto 'pDegeOld' y obtengo los datos para el descargo
        // a partir del cual se mantienen en memoria los datos del recurso anteriores a la modificación
        pDegeOld  = CenopeDegeDescargos.read(header.getConn(), 
        			estructuraTrabajo.getIdDegeDescargo());
        
        if (pDegeOld == null) {
            Object errores[] = { new String("") + estructuraTrabajo.getIdDegeDescargo() };
            throw new BusinessRuleException(((CenOpeResourceBundle) header.getErrBundle()).getString("OutageNotFound", errores), ERROR_BUSSINES_CODE);
        }
        //obtenemos el estado anterior
        pEstadoOrigen = CenopeDegeEstadosGen.read(conn, 
        				pDegeOld.getIdDegeEstado());
        
        //obtenemos los tramos del descargo para la recalculacion de energia
        arrOldDates = CenOpeDegeHelper.getTramosDates(pDegeOld.getIdDegeDescargo(), 
        													false, 
        													conn);        
        
       
       //
       //LLAMO A LA RUTINA QUE ACTUALIZA EL DESCARGO
       //
        iResult = cenOpeDegeUpdateDege(header,estructuraTrabajo, rq, pDegeOld, pEstadoOrigen);
        
               
        //
        //LLAMO A LA RUTINA QUE CAMBIA EL ESTADO DEL DESCARGO
        //si el estado de la estructura de trabajo recien modificado y el original son distintos, 
        //y el estado nuevo no es el estado 7
        //
        if ( estructuraTrabajo.getIdDegeEstado() != pDegeOld.getIdDegeEstado() &&
        		estructuraTrabajo.getIdDegeEstado() != 7 ){
        	
        	// The status change runs only when the requested state differs from the stored one and
        	// is not 7. With state 7, or with the same state, only the data update above is
        	// applied.
        	iResult = cenOpeDegeChangeStatus(header,estructuraTrabajo, rq, pDegeOld, pEstadoOrigen);
        		                	
        }


		//grabo los cambios, sino salto una excepción
		conn.commit();
        
		
		//
		// se establece (o no) el switch de recalculo de energía
		//
		if (CenOpeShared.getOpeActCalculoPotencias()){
			// Recalculation runs after the commit, so the update and status change are already
			// stored when it starts. A failure here makes the catch blocks roll back only work
			// done after the commit. It compares against pDegeOld, pEstadoOrigen and arrOldDates,
			// which were all read before the update.
			iResult = cenOpeDegeRecalculeEnergy(header, estructuraTrabajo, pDegeOld, 
										 pEstadoOrigen, arrOldDates);        
			
		}

        
        //paso los datos de la estructura de trabajo a las clases de intercambio
       result = convertStructResult(header, estructuraTrabajo);

        //seteo el objecto result.
       object.setBusinessObject(result);

     } catch (BusinessRuleException ex) {
		ex.printStackTrace();
		// This undoes the uncommitted update and status change on the shared connection.
		object.rollback();
		throw Exception_helper.convertToCenBusinessRuleException(ex,
			ERROR_BUSSINES_CODE,
			String.valueOf(ex.getErrorCode()),
			ex.getMessage());
     } catch (InvalidRequest e) {
		e.printStackTrace();
		String key = INVALID_XML_FORMAT;
		// The bundle text is formatted with INPUT as its argument.
		String message = String_helper.format(object.getBundleValue(key), new Integer(INPUT));
		object.rollback();
		throw Exception_helper.convertToCenBusinessRuleException(e,
		ERROR_BUSSINES_CODE,
		key, 
		message);
     } catch (MissingMandatoryFieldException e) {
		e.printStackTrace();
		Log log1 = Log.getInstance();
		log1.error("[" + (new Timestamp(System.currentTimeMillis())).toString()
			+ "]: Error [" + e.toString() + "]");
		String key = "MissingMandatoryFieldInRequestXML";
        String message = object.getBundleValue(key);
        object.rollback();
        throw Exception_helper.convertToCenBusinessRuleException(e,
			ERROR_BUSSINES_CODE,
			key, 
			message);
     } catch (InvalidValueFormatException e) {
		e.printStackTrace();
		String key = "InvalidRequestXMLFormat";
	    String message = object.getBundleValue(key);
 		object.rollback();
		throw Exception_helper.convertToCenBusinessRuleException(e,
			ERROR_BUSSINES_CODE,
			key, 
			message);
     } catch (SQLException e) {
		e.printStackTrace();
		Log log1 = Log.getInstance();
		log1.error("[" + (new Timestamp(System.currentTimeMillis())).toString()
			+ "]: Error [" + e.toString() + "]");
		String key = "ErrorWhileOperatingDatabase";
		String message = object.getBundleValue(key);
		object.rollback();
		throw Exception_helper.convertToCenBusinessRuleException(e,
			ERROR_BUSSINES_CODE,
			key, 
			message);

     } catch (GcgcCorruptedRegisterException e) {
		e.printStackTrace();
		Log log1 = Log.getInstance();
		log1.error("[" + (new Timestamp(System.currentTimeMillis())).toString()
			+ "]: Error [" + e.toString() + "]");
		String key = CORRUPTED_REGISTER;
		String message = object.getBundleValue(key);
		object.rollback();
		throw Exception_helper.convertToCenBusinessRuleException(e,
			ERROR_BUSSINES_CODE,
			key, 
			message);
     } catch (InvalidResult e) {
		e.printStackTrace();
		String key = INVALID_XML_FORMAT;
		String message = object.getBundleValue(key);
		object.rollback();
		throw Exception_helper.convertToCenBusinessRuleException(e,
			ERROR_BUSSINES_CODE,
			key, 
			message);
     } catch (GcqsQuerySystemException e) {
		e.printStackTrace();
		String key = "ErrorWhileOperatingDatabase";
		// The database error text is formatted with INPUT as its argument, as in the invalid
		// request branch.
		String message = String_helper.format(object.getBundleValue("ErrorWhileOperatingDatabase"), new Integer(INPUT));
		object.rollback();
		throw Exception_helper.convertToCenBusinessRuleException(e,
			ERROR_BUSSINES_CODE,
			"ErrorWhileOperatingDatabase", 
			message);
     }catch (WorkException e) {
         e.printStackTrace();
         String key = "ErrorWhileExecutingMethod";
         String message = object.getBundleValue(key);
         object.rollback();
         throw Exception_helper.convertToCenBusinessRuleException(e,
             ERROR_BUSSINES_CODE,
             key, 
             message);
      }     
    }


    /** metodo que actualiza la información del registro descargos_generacion
     *  @param header Objeto con los Datos de la cabecera de entrada.     
     *  @param estructuraTrabajo Estructura de Trabajo de las clases del Servlet
     *  @param rq Request de Entrada.
     *  @return 0
     */
     public int cenOpeDegeUpdateDege(CenOpeRqHeaderData header,CenOpeDegeData estructuraTrabajo, CenOpeDegeModifCamEstadoRequestDOMImpl rq, CenopeDegeDescargos  pDegeOld,
								    CenopeDegeEstadosGen pEstadoOrigen) 
	 	throws 	BusinessRuleException,
       	         InvalidRequest,
           		 IllegalArgumentException,
           		 InvalidValueFormatException,
           		 MissingMandatoryFieldException,
           		 InvalidResult,
                 GcqsQuerySystemException,
                 SQLException,GcgcCorruptedRegisterException{

        int resul = 0; //valiable de retorno
        boolean  booRet  = false; 
        CenopeDegeDescargos      pDege     = null; 
        Log  log       = Log.getInstance(); 

	try{
	
		//log
	    log.trace("Begin cenOpeDegeUpdateDege");

		//Verifico que el Descargo se encuentre en la base de datos
		pDege  = CenOpeDegeHelper.existDege(header.getConn(), estructuraTrabajo.getIdDegeDescargo());
            // A null from existDege means the outage is not in the database. Its id goes into the
            // message as the only argument.
            if (pDege  == null) {
				// Prefixing with an empty string turns the id into text for the message argument.
				Object errores[] = { new String("") + estructuraTrabajo.getIdDegeDescargo() };
                throw new BusinessRuleException(((CenOpeResourceBundle) header.getErrBundle()).getString("OutageNotFound", errores), ERROR_BUSSINES_CODE);            
            }
		
		//si el descargo no esta marcado como modificable.
		if (!pDege.getIndModificable())
			throw new BusinessRuleException(((CenOpeResourceBundle) header.getErrBundle()).getString("CantUpdateOutage"), ERROR_BUSSINES_CODE);
			
		//Actualizo el registro
 		booRet  = CenOpeDegeHelper.updateDescargosGeneracion(header.getConn(), pDege, 
           								estructuraTrabajo, header);           								
				
		//si fallo la actualizacion.
		if (!booRet)
			throw new BusinessRuleException(((CenOpeResourceBundle)header.getErrBundle()).getString("ErrorMakeingActionIn"), 
			                                         ERROR_BUSSINES_CODE);		
		
              
            //Actualizar Funcion Grupo
            ICenOpeDegeModifCamEstadoRequest.FuncionGrupo rqFuncionGrupo = new ICenOpeDegeModifCamEstadoRequest.FuncionGrupo();            
            // The instance created above is replaced by the request's value, which may be null.
            // When it is null, the group function is left unchanged.
            rqFuncionGrupo  = rq.getFuncionGrupo();
            
            if (rqFuncionGrupo != null) {      
                Long inDegeDescargo = new Long(pDege.getIdDegeDescargo());
                String codModoFuncionam = null;
                Long codModoOptimistLock = null;
                
                // The group function is updated only when a mode is given. The optimistic lock is
                // optional, and null is passed when it is absent.
                if (rqFuncionGrupo.getCodModoFuncionam() != null) {
                    codModoFuncionam = rqFuncionGrupo.getCodModoFuncionam();
                    
                    if (rqFuncionGrupo.getOptimistLock() != null) {
                        codModoOptimistLock = rqFuncionGrupo.getOptimistLock();
                    }
                    
                    // The user id is passed as text.
                    String user = String.valueOf(header.getUser().getId());
                    CenOpeDegeFuncionHelper.updateCenopeDegeFuncionGrupo(header.getConn(), user, inDegeDescargo, codModoFuncionam, codModoOptimistLock); 
                }
            }

               
                  
            //
            //actualizacion de las energias del descargo
            //
			if(CenOpeShared.getOpeActivateAvailablePowerManagement().equals("1")
    		   && !CenOpeShared.getOpeActCalculoPotencias())
    		{    		    		    		    		    		    		    	        				
				CenOpeDegeIngeEnergyHelper.updateDegeEnergies(estructuraTrabajo.getIdDegeDescargo(),
    									         					   header.getConn(),
							  										   header.getLanguage().getLanguageCode(),
											  						   header.getCountry().getCountryCode(),
											  						   header.getErrBundle(),
											  						   false);
	        }
			
		//buscamos el descargo despues de la actualizacion
			pDege = CenopeDegeDescargos.read(header.getConn(), pDege.getIdDegeDescargo());
                        
		  //Llamada a CenOpeDegeHelper.automaticStateChange() para
		  //verificar cambio automatico de estado					
		CenOpeDegeHelper.automaticStateChange (pDege.getIdDegeDescargo(), 
		   		   							  pDege.getIdDegeEstado(), header.getConn(), 
		   		   							  header, estructuraTrabajo.getSTxtCodigo());


	}catch (GcgcCorruptedRegisterException e){
	    // A corrupted register is reported to the caller as the register having been modified.
	    throw new BusinessRuleException(((CenOpeResourceBundle) header.getErrBundle()).getString("RegisterWasModified"), ERROR_BUSSINES_CODE);	
	}catch (SQLException ex){
              // The SQL error text becomes the message argument, and the error is rethrown as a
              // business rule error.
              Object errores[] = { ex.toString() };
              throw new BusinessRuleException(((CenOpeResourceBundle) header.getErrBundle()).getString("ErrorWhileOperatingDatabase", errores), ERROR_BUSSINES_CODE);
    }

	//log
    log.trace("End cenOpeDegeUpdateDege");

	// Always 0. Failures are signalled only by exceptions.
	return resul; 
    	
    } //fin del metodo 
    

  
    /**
     * metodo que cambia el estado del descargo
     *
     * @param header Objeto con los Datos de la cabecera de entrada.     
     * @param estructuraTrabajo Estructura de Trabajo de las clases del Servlet
     * @param rq Request de Entrada.
     * @return 0 si modifico bien, sino -1
     */
	public int cenOpeDegeChangeStatus(CenOpeRqHeaderData header,CenOpeDegeData estructuraTrabajo, 
									  CenOpeDegeModifCamEstadoRequestDOMImpl rq, 
									  CenopeDegeDescargos  pDegeOld, CenopeDegeEstadosGen pEstadoOrigen) 
   		throws 	BusinessRuleException,
				InvalidRequest,
				IllegalArgumentException,
				InvalidValueFormatException,
				MissingMandatoryFieldException,
				InvalidResult,
				GcqsQuerySystemException,
				SQLException,GcgcCorruptedRegisterException{
		
		
		int retval = 0; //valiable de retorno		
		int delay = 0;
		boolean change = false;
		CenopeDegeDescargos         pDege     = null; 
		Log logInstance  = Log.getInstance();
		
		//log
		logInstance.trace("Begin cenOpeDegeChangeStatus");

	// Busco el descargo en la tabla descargos_generacion (para obtener su estado actual)
	pDege = CenopeDegeDescargos.read(header.getConn(), estructuraTrabajo.getIdDegeDescargo());
		
	// Reassigning this parameter only changes the local copy. The caller's pEstadoOrigen still
	// holds the state from before the request, and the energy recalculation depends on that.
	pEstadoOrigen = CenopeDegeEstadosGen.read(header.getConn(), 
											  pDege.getIdDegeEstado());
	
	logInstance.trace("Cambiando el estado del descargo: "+ estructuraTrabajo.getIdDegeDescargo());
	// The header is passed both as the header and in the fourth argument position.
	retval = CenOpeDege.cenOpeDegeChangeStatusDegeAux(header.getConn(), 
													  header, 
													  estructuraTrabajo, 
                                                      header, 
                                                      header.getErrBundle(),null);

            
		// paso automatico del estado 3 al 4 si la autoaprobacion esta activada
		if(retval == 0 
		   && estructuraTrabajo.getIdDegeEstado() == 3
		   && "1".equals(CenOpeShared.getActivacionAutoaprobacionDege()) 
		   && CenOpeDege.hasAutomaticApprovalByIdCausa(header.getConn(),
		    					estructuraTrabajo.getIdDegeDescargo())){

                       
            	estructuraTrabajo.setIdDegeEstado(4);
            	try {
                	// If the bundle has no text for the key, the key name itself becomes the
                	// comment.
                	estructuraTrabajo.setDesComentario(header.getErrBundle().getString(BUN_AUTOMATIC_CHANGE));
            	}catch(MissingResourceException mre){
                	estructuraTrabajo.setDesComentario(BUN_AUTOMATIC_CHANGE);
            	}
            	delay++;
            	retval = CenOpeDege.cenOpeDegeChangeStatusDegeAux(header.getConn(),
																  header,
                                                                  estructuraTrabajo,
                                                                  header,
                                                                  header.getErrBundle(), null);
        	// This is set even if the second change returned non-zero, so the cause-based approval
        	// below is never tried after this branch was entered.
        	change = true;
        }

		//si no hubo cambio automatico previo, se intenta la autorizacion automatica por causa
	if(retval == 0 && !change && estructuraTrabajo.getIdDegeEstado() == 3
	    && CenOpeShared.getAutoautorizacionDege() != null
	    && CenOpeDege.hasAutomaticApprovalByIdCausa(header.getConn(),
	    										   estructuraTrabajo.getIdDegeDescargo())) {
			estructuraTrabajo.setIdDegeEstado(4);
			try {
				// If the bundle has no text for the key, the key name itself becomes the comment.
				estructuraTrabajo.setDesComentario(header.getErrBundle().getString(BUN_AUTOMATIC_CHANGE_CAUSE));
			}catch(MissingResourceException mre){
				 estructuraTrabajo.setDesComentario(BUN_AUTOMATIC_CHANGE_CAUSE);
			}
			delay++;  
			retval = CenOpeDege.cenOpeDegeChangeStatusDegeAux(header.getConn(),
														      header,
		                                                      estructuraTrabajo,
		                                                      header,
		                                                      header.getErrBundle(),null);
		}

	// The status change has rewritten the row, so it is read again and its current optimistic lock
	// is copied into the working structure. Without that, the update would carry the lock read
	// before the change.
	if (CenOpeShared.getDegeRechazadaUpdate() && estructuraTrabajo.getIdDegeEstado() 
            == STATUS_RECHAZADO_CON_ALTERNATIVA) {
            boolean  booRet  = false;
            pDege = CenopeDegeDescargos.read(header.getConn(), 
                                                      estructuraTrabajo.getIdDegeDescargo());
            
            estructuraTrabajo.setOptimistLock(pDege.getOptimistLock());
            booRet  = CenOpeDegeHelper.updateDescargosGeneracion(header.getConn(), pDege, 
                                                                 estructuraTrabajo, header);
            if (!booRet)
                throw new BusinessRuleException(((CenOpeResourceBundle) header.getErrBundle()).getString("ErrorMakeingActionIn"), 
                                                ERROR_BUSSINES_CODE);
        }
		
		//log
		logInstance.trace("End cenOpeDegeChangeStatus");
		
		// This holds the result of the last status change call that ran.
		return retval; 
	} 



	/**
     * metodo para recalcular la energia.
     *
     * @param header Objeto con los Datos de la cabecera de entrada.     
     * @param estructuraTrabajo Estructura de Trabajo de las clases del Servlet
     * @return 0
     */
	public int cenOpeDegeRecalculeEnergy (CenOpeRqHeaderData header,
										 CenOpeDegeData estructuraTrabajo, 
										 CenopeDegeDescargos pDegeOld,										 
										 CenopeDegeEstadosGen pEstadoOrigen,
										 ArrayList arrOldDates) 
	throws	SQLException, 
			CenBusinessRuleException, 
			WorkException {
		
		int retval = 0; //valiable de retorno		
		
		//seteo de variables para ver si procede la reacalculacion de energia
		boolean bCalcPot = false;
		boolean bCalcPotOrigen = false;
		boolean bCalcPotPi = false;
		boolean bCalcPotPiOrigen = false;			
		CenopeDegeDescargos         pDege     = null;
		CenopeDegeEstadosGen		pEstado   = null;
		Log logInstance  = Log.getInstance();
		
		//log
		logInstance.trace("End cenOpeDegeRecalculeEnergy");						

		pDege = CenopeDegeDescargos.read(header.getConn(), 
									   estructuraTrabajo.getIdDegeDescargo());

		pEstado = CenopeDegeEstadosGen.read(header.getConn(), 
			 			  					pDege.getIdDegeEstado());		
		
		//aca tenemos todos los datos necesarios para poder evaluar si hay
                //que redistribuir la energia que el descargo le quiere meter a las 
                                //unidades
                                bCalcPot = pEstado.getIndCalcPot(); 				// indicador de generacion
        	   	bCalcPotOrigen = pEstadoOrigen.getIndCalcPot();		// indicador previo de generacion
		   		bCalcPotPi = pEstado.getIndCalcPotPi();  				// indicador de pi
		   		bCalcPotPiOrigen = pEstadoOrigen.getIndCalcPotPi();  	// indicador previo de pi
                                												
		// Recalculation is needed if either indicator is on in the new state, or if either changed
		// from the original state. Example: origin with power on, new state with both off gives a
		// change, so recalculation runs.
		if (bCalcPot || bCalcPotPi || bCalcPot != bCalcPotOrigen || bCalcPotPi != bCalcPotPiOrigen){
						
			//si el estado actual o el anterior son estados generadores o el descargo cambio de estado
			//tengo que recalcular la energia			
		    logInstance.trace("Recalculamos la energía - llamada CenOpeDegeHelper.recalculateEnergyInsert()");
	    							    		
			// With both indicators off, true and true are passed, which equals passing the
			// negations. Otherwise the negations are passed. Example: power on and pi off sends
			// false and true.
			if(!bCalcPot && !bCalcPotPi){
				// ningun indicador activo: se recalculan ambos
				CenOpeDegeHelper.recalculateEnergyInsert(pDege.getIdDegeDescargo(),  
									   header.getLanguage(), header.getCountry(), 
									   header.getUser(), header.getProfile(),
									   true,
									   header.getErrBundle(), logInstance, 
									   true, true, false, false, false,
									   pDegeOld.getFecHorIniTs(), pDegeOld.getFecHorFinTs(),
									   arrOldDates, null);
			}else{
				// se recalculan los indicadores que no estan activos
				CenOpeDegeHelper.recalculateEnergyInsert(pDege.getIdDegeDescargo(),  
									   header.getLanguage(), header.getCountry(), 
									   header.getUser(), header.getProfile(), 
									   true,
						   			   header.getErrBundle(), logInstance, 
						   			   !bCalcPot, !bCalcPotPi, false, false, false,
						   			   pDegeOld.getFecHorIniTs(), pDegeOld.getFecHorFinTs(),
						   			   arrOldDates, null);
			}
		} // end if.. necesita recalculo?
		
		//log
		logInstance.trace("End cenOpeDegeRecalculeEnergy");
		
		// Always 0. Failures surface as exceptions.
		return retval;
    }


    //construyo la estructura de salida a partir de la estructura de trabajo
    private CenOpeDegeModifCamEstadoResultDOMImpl convertStructResult(CenOpeRqHeaderData header, CenOpeDegeData estructuraTrabajo) throws InvalidResult, SQLException{

            int tamanio = 0; //El tamaño del detalle de la estructura de trabajo
            Vector lista = null; //Vector con el detalle de la estructura de trabajo
            CenopeDegeDescargos   pDege     = null;
            int    a      = 0; //indice del lazo for
            long   lDescargom = 0; //variable de trabajo para poner el id en el xml

            Log  log       = Log.getInstance(); //manejador del log

            //Creo la estructura de Salida.
            CenOpeDegeModifCamEstadoResultDOMImpl result = new CenOpeDegeModifCamEstadoResultDOMImpl();

			//Cargo los datos en una lista temporal que contiene el idDegeDescargo de la estructura de trabajo
			ICenOpeDegeModifCamEstadoResult.ListaSal listSalm = new ICenOpeDegeModifCamEstadoResult.ListaSal();
            
            //log
            log.trace("Begin CenOpeDegeModifCamEstadoResultDOMImpl");

            // The user from the working structure is returned in the result.
            result.setUser(estructuraTrabajo.getUser());


            //obtengo el detalle de Descargos de la estructura de trabajo.
            lista = estructuraTrabajo.getDetalle();

            //me guardo la longitud del vector.
            tamanio = lista.size();

			//creo los datos del ListaSal
			listSalm.setIdDegeDescargo(estructuraTrabajo.getIdDegeDescargo());
            
			// Carga el optimistLock con el valor del descargo del que acaba de modificar.
			pDege = CenopeDegeDescargos.read(header.getConn(), estructuraTrabajo.getIdDegeDescargo());
			// If the record cannot be read, the output is built without an optimistic lock.
			if (pDege != null)
				listSalm.setOptimistLock(pDege.getOptimistLock());

			//creo los datos del CenOpeDegeId de ListaSal
			for(a = 0; a < tamanio; a++){
				//creo la salida del CenOpeDegeId del ListaSal.
				ICenOpeDegeModifCamEstadoResult.ListaSal.CenOpeDegeId degeIdm = new ICenOpeDegeModifCamEstadoResult.ListaSal.CenOpeDegeId();
				// Every detail element must be a _DescargoData. Detail ids are output in the order
				// of the working structure.
				lDescargom = ((CenOpeDegeData._DescargoData)lista.elementAt(a)).getIdDegeDetalle();
				degeIdm.setIdDegeDetalle(lDescargom);                    
				//carga el objeto CenOpeDegeId del objeto ListaSal.
				listSalm.addCenOpeDegeId(degeIdm);
 			}
                        
            //cargo en el objeto result.
   			result.setListaSal(listSalm);
            // Salida is always 1 on this path, since any failure throws before reaching here.
            result.setSalida(1);
            
            
            log.trace("End CenOpeDegeModifCamEstadoResultDOMImpl");

            return result;
            }//fin del metodo convertStructResult

 
    
    
  /** Obtiene el resultado de la ejecución del objeto de negocio. 
   *  
   * @param object contenedor de los objetos de la operación.
   * @return Result respuesta del objeto de negocio
   */
    public Result getResult(ExecuteObject object) throws CenBusinessRuleException{

                //Objeto que guarda el resultado.
                Result result   = (Result)object.getBusinessObject();
                
                // The business object is set only when executeBusinessImpl reaches the end of its
                // try block.
                return result;
       
    }


      
}
