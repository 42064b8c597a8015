/*
 * Processes a request holding a list of monthly block entries. For each entry it may call the
 * blocking interface, writes the outcome to the monthly and entity block tables, and collects
 * element ids whose measurements must be blocked or unblocked. After the entries are committed, it
 * blocks and unblocks those measurements through the BDI helper, then commits that connection
 * again. The result built along the way is stored as the business object, and getResult only reads
 * it back, so executeBusiness must finish first. Every caught checked exception is turned into a
 * CenBusinessRuleException with code -100 and a localized message; CenOpeBloqueosData carries one
 * entry's values between the request and the helpers.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasurementHelper;
import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.helper.CenOpeBloqueoEntidadesHelper;
import com.cydenex.ocen.operacion.helper.CenOpeBloqueoMensualHelper;
import com.cydenex.ocen.operacion.persistence.CenopeBloqueoEntidades;
import com.cydenex.ocen.operacion.persistence.CenopeBloqueoMensual;
import com.cydenex.ocen.operacion.servlets.CenOpeBloqueosRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeBloqueosResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeBloqueosRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeBloqueosResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Result;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Service whose executeBusiness builds the block result and whose getResult returns it; it keeps
 * no instance state, and all the work is done in the static executeBusinessImpl.
 */
public class CenOpeBloqueos extends CenOpeStandardService 
{
	
	// INICIALIZACION DE LAS VARIABLES ESTATICAS
	private static final String _INVALID_XML_FORMAT="InvalidXMLFormat";
	
	private static final String _MISSING_MANDATORY_FIELD="MissingMandatoryFieldInRequestXML";
	
	private static final String _INVALID_REQ_XML_FORMAT="InvalidRequestXMLFormat";
	
	private static final String _CANT_MAKE_ACTION_IN_TABLE="CantMakeTheActionInTable";
	
	private static final String _INSERT="Insert";
	
	private static final String _TABLE_NAME="CENOPE_BLOQUEO_ENTIDADES";
	
	/**
	 * Error code given to every CenBusinessRuleException this class throws, whatever exception was
	 * caught.
	 */
	private static final int _ERROR_BUSSINES_CODE=-100;
	
	private static final String _CORRUPTED_REGISTER="CorruptedRegister";
	
	/**
	 * Argument formatted into the InvalidXMLFormat message when the request cannot be read; the
	 * InvalidResult handler passes the same value 0 as a literal.
	 */
	private static final int _INPUT=0;


	/**
	 * Returns the result object stored as business object.
	 * @param object An instance of ExecuteObject that contains request, connection, bundle, etc.
	 */
	protected Result getResult( ExecuteObject object )
		    throws CenBusinessRuleException
	{
		// Reads back what executeBusinessImpl stored with setBusinessObject, so it is only
		// meaningful after executeBusiness has completed without throwing.
		ICenOpeBloqueosResult result =(ICenOpeBloqueosResult) object.getBusinessObject();
		
	    return result;
	}
	
	protected void executeBusiness( ExecuteObject object )
			throws CenBusinessRuleException
	{
		executeBusinessImpl(object);
	}
	
	/**
	 * Throw exceptions conversion and notification if any error appears in this method.
	 * @param object An instance of ExecuteObject that contains request, connection, bundle, etc.
	 */
	private static void executeBusinessImpl( ExecuteObject object )
		    throws CenBusinessRuleException
	{
	    // The request must be the DOM implementation. Any other type fails here with a
	    // ClassCastException, which none of the catch blocks below handle because this line is
	    // outside the try.
	    CenOpeBloqueosRequestDOMImpl REQUEST =
	                                (CenOpeBloqueosRequestDOMImpl) object.getRequest();
	    
	    // GET BDI BUNDLE
		String _BDIBundleClassName="com.cydenex.ocen.util.bundle.CenBdiResourceBundle";
	
		//INITIALIZE RESULT DATA.
		ICenOpeBloqueosResult.Central  rCentral  = null;
		ICenOpeBloqueosResult.Central.Datos rDatos = null;
		ICenOpeBloqueosResult result = null;
		
		// OBTENER LOG INSTANCE
		Log logInstance = Log.getInstance();
		
		// DECLARACION DE VARIABLES
		CenopeBloqueoEntidades pCenopeBloqueoEntidades = null;   	// PERSISTENCE Entidades Data.
		CenopeBloqueoMensual pCenopeBloqueoMensual = null;   		// PERSISTENCE Mensual Data.
		int intNumCentrales = 0;	// NUMERO DE ELEMENTOS EN EL REQUEST
		// Stays 1 unless the interface is called, and 1 falls into the branch that writes the
		// monthly row.
		int iResultInt = 1; 		// CODIGO DEL RESULTADO DE LA LLAMADA A LA INTERFAZ
		ArrayList arrResult = new ArrayList(); //LISTA DE ELEMENTOS		
		String strDesEsito=null;  // DESCRIPCION DEL RESULTADO DE LA LLAMADA A LA ITNERFAZ
		List listArgsUnBlock = null;
		List listArgsBlock = null;
		List listMeasures = null;
		List listBlock = null;
		List listUnBlock = null;
		
		try
		{
            //(1)validate mandatory field		
			REQUEST.validateMandatoryFields();
	        
			rCentral = new ICenOpeBloqueosResult.Central();
            ICenOpeBloqueosRequest.Central rqCentral = REQUEST.getCentral();
            
            //INITIALIZE REQUEST CENTRALES
            ICenOpeBloqueosRequest.Central.Datos rqDatos = null;
            
            // intNumCentrales is still 0 here, so each Vector starts with capacity 0 and grows as
            // ids are added; the real count is read just after.
            listArgsUnBlock = new Vector(intNumCentrales);
            listArgsBlock= new Vector(intNumCentrales);
            listBlock = new Vector(intNumCentrales); 
            listUnBlock = new Vector(intNumCentrales); 

            
            //GET CENTRAL NUMBER ELEMENTS
            intNumCentrales = rqCentral.getDatosCount();
            
            // REQUEST DATA
            CenOpeBloqueosData rqBloqData = new CenOpeBloqueosData();
            
            // The header passes the same connection and user context to the BDI measurement
            // helper. Because it holds object's connection, the later commit through
            // header.getConn() commits on that same connection.
            CenRqHeaderData header = new CenRqHeaderData();
        	header.setConn(object.getConnection()); 
        	header.setUser (object.getRequest().getUser());                                     
        	header.setLanguage( object.getRequest().getLanguage() );
        	header.setProfile( object.getRequest().getProfile());
        	header.setCountry( object.getRequest().getCountry() );
        	
	        // BDI messages are loaded for the locale of the service's own bundle, so both sets of
	        // messages use the same language.
	        ResourceBundle bundleBDI = ResourceBundle.getBundle(_BDIBundleClassName,object.getBundle().getLocale());
                                
            // TRATAR LA INFORMACION DE LOS BLOQUEOS
            for (int i=0; i <intNumCentrales; i++){
            	
            	pCenopeBloqueoEntidades = new CenopeBloqueoEntidades();  
            	pCenopeBloqueoMensual = new CenopeBloqueoMensual();
            	rqBloqData = new CenOpeBloqueosData();
            	// Reset for each entry so that a code or description from the previous entry is
            	// never reported for this one.
            	iResultInt = 1;
            	strDesEsito = null;
                
                //CREATE NEW RESULT DATA OBJECT AND ADD THIS TO  RESULT OBJECT
                rDatos =  new ICenOpeBloqueosResult.Central.Datos();
                          
                //CREATE REQUEST DATA               
                rqDatos = new   ICenOpeBloqueosRequest.Central.Datos();
                rqDatos = rqCentral.getDatos(i);
                
                // ENTREGAR VALORES A LA CLASE REQUEST DATA
                if (rqDatos.getIdCenopeBloqueoEntidad() != null){
                	// Ids and optimistic-lock values are copied only when present. Otherwise the
                	// data object's null flags stay true, and isNullIdCenopeBloqueoMensual below
                	// relies on that.
                	rqBloqData.setIdCenopeBloqueoEntidades(rqDatos.getIdCenopeBloqueoEntidad());
                }
                if (rqDatos.getIdCenopeBloqueoMensual() != null){
                	rqBloqData.setIdCenopeBloqueoMensual(rqDatos.getIdCenopeBloqueoMensual());
                }
                rqBloqData.setIdSecuencialElementos(rqDatos.getIdSecuencialElementos()); 
                rqBloqData.setAnno(rqDatos.getAno());
                rqBloqData.setMes(rqDatos.getMes());
                rqBloqData.setBloqIndisp(rqDatos.getBloqIndisp());
                rqBloqData.setBloqSfioro(rqDatos.getBloqSfioro());
                rqBloqData.setBloqEvento(rqDatos.getBloqEvento());
                rqBloqData.setBloqImp(rqDatos.getBloqImp());
                rqBloqData.setBloqOpr(rqDatos.getBloqOpr());
                rqBloqData.setChangeB(rqDatos.getChangeB());
                rqBloqData.setChangeBOpr(rqDatos.getChangeBOpr());
                if (rqDatos.getOptimistLockEntidad() != null){
                	rqBloqData.setOptLockEntidad(rqDatos.getOptimistLockEntidad());
                }
                if (rqDatos.getOptimistLockMensual() != null){
                	rqBloqData.setOptLockMensual(rqDatos.getOptimistLockMensual());
                }
               boolean booIsBlock = false;
               // When the entry names an existing monthly record, its SAP-blocked flag is read; an
               // entry without that id counts as not blocked.
               if (!rqBloqData.isNullIdCenopeBloqueoMensual()){
               		pCenopeBloqueoMensual =  CenopeBloqueoMensual.read( object.getConnection(), rqBloqData.getIdCenopeBloqueoMensual());
               		booIsBlock = pCenopeBloqueoMensual.getBloqueadoSap(); 	
               }
               // The interface is called only when the block changed and the record is not already
               // SAP-blocked. arrResult holds the Integer code at index 0 and the description at
               // index 1.
               if ((rqBloqData.getChangeB()) && (!booIsBlock)){
                    // (1) LLAMADA A LA INTERFAZ DE BLOQUEOS
					arrResult = CenOpeBloqueoMensualHelper.activeInterface(rqBloqData, object);
					iResultInt = ((Integer) arrResult.get(0)).intValue();
					strDesEsito = ((String) arrResult.get(1));
               }   
               // Codes above 0 and -1 write the monthly row, and 0 only echoes the current record.
               // Any other negative code skips both branches, leaving rDatos without monthly id,
               // lock or code. Without an interface call the code is 1, so the row is written.
               if (iResultInt > 0 || iResultInt == -1){
               		// (2) INSERTAR O MODIFICAR LA TABLA MENSUAL
                    pCenopeBloqueoMensual = CenOpeBloqueoMensualHelper.insertUpdateBloqueoMensual(rqBloqData, iResultInt,object); 
                    //ASIGNAR ID EN EL RETORNO
                    rDatos.setIdCenopeBloqueoMensual(pCenopeBloqueoMensual.getIdCenopeBloqueoMensual());
                    rDatos.setOptimistLockMensual(pCenopeBloqueoMensual.getOptimistLock());
                    rDatos.setCodExito(iResultInt);
                    rDatos.setDesExito(strDesEsito);                   
                    
                    // CREAR ARRAY DE MEDIDAS A BLOQUEAR
                    if (rqBloqData.getBloqOpr() && rqBloqData.getChangeBOpr()){                    	
                    	// Operator block is set and changed, so this element's measurements are
                    	// blocked after the commit.
                    	listArgsBlock.add(new Long(rqBloqData.getIdSecuencialElementos()));
                    }else{
                    	// Unblocks when operator block is off and either the operator flag
                    	// changed, or the block changed while bloqImp is off. Example:
                    	// bloqOpr=false with changeBOpr=true unblocks; bloqOpr=true with
                    	// changeBOpr=false adds the element to neither list.
                    	if ((((!rqBloqData.getBloqImp())&&(rqBloqData.getChangeB())&& (!rqBloqData.getBloqOpr())) || (rqBloqData.getChangeBOpr()))&&(!rqBloqData.getBloqOpr())){
                    		listArgsUnBlock.add(new Long(rqBloqData.getIdSecuencialElementos()));
                    	}
                    }
               }else if (iResultInt == 0){
                    // Code 0 can only come from the interface call. pCenopeBloqueoMensual is then
                    // the record read above, or a new unsaved object when the request had no
                    // monthly id.
                    rDatos.setIdCenopeBloqueoMensual(pCenopeBloqueoMensual.getIdCenopeBloqueoMensual());
                    rDatos.setOptimistLockMensual(pCenopeBloqueoMensual.getOptimistLock());
                    rDatos.setCodExito(iResultInt);   
                    rDatos.setDesExito(strDesEsito);                                   
               }
      
               // (3) INSERTAR O MODIFICAR LA TABLA DE ENTIDADES
               pCenopeBloqueoEntidades = CenOpeBloqueoEntidadesHelper.insertUpdateBloqueoEntidad(rqBloqData, object);
               // A null from the entity helper is reported as -1 for both the id and the lock.
               if (pCenopeBloqueoEntidades == null){
                rDatos.setIdCenopeBloqueoEntidades(-1L);
                rDatos.setOptimistLockEntidad(-1L);                                 
               }
               else{
                rDatos.setIdCenopeBloqueoEntidades(pCenopeBloqueoEntidades.getIdCenopeBloqueoEntidades());
                rDatos.setOptimistLockEntidad(pCenopeBloqueoEntidades.getOptimistLock()); 
               }
               rCentral.addDatos(rDatos); 
            }
            // PERSIST
            object.commit();
            
            // BLOQUEAR LAS MEDIDAS DE LA INTERFAZ
            if (listArgsBlock.size() > 0){
            	// The collected element ids are turned into measures, marked through setBlocked
            	// and sent to BDI. This runs after object.commit(), so a failure here leaves the
            	// table changes already committed.
            	listMeasures = CenOpeBloqueoMensualHelper.retrieveMeasures(object, listArgsBlock);
            	listBlock = CenOpeBloqueoMensualHelper.setBlocked(rqBloqData, listMeasures); 
            	// The BDI helper takes a Vector, hence the cast of the returned list.
            	CenBdiMeasurementHelper.blockMeasurement(header, (Vector) listBlock, bundleBDI);
            }
            
            // DESBLOQUEAR LAS MEDIDAS DE LA INTERFAZ
            if (listArgsUnBlock.size() > 0 ){
            	// Same steps as the block case, but ending in unblockMeasurement.
            	listMeasures = CenOpeBloqueoMensualHelper.retrieveMeasures(object, listArgsUnBlock);
            	listUnBlock =  CenOpeBloqueoMensualHelper.setBlocked(rqBloqData, listMeasures);            	
            	CenBdiMeasurementHelper.unblockMeasurement(header, (Vector) listUnBlock, bundleBDI); 
            
            }           
            
            
            // PERSIST  BDI Data
            header.getConn().commit();

            
            // UPDATE RESULT
            result = new CenOpeBloqueosResultDOMImpl();
            // The result is stored only when every step above succeeded; when an exception is
            // thrown, no business object is set.
            result.setCentral(rCentral);             
	        object.setBusinessObject( result );         

		}// TRY
		catch(BusinessRuleException ex){
			
			// Framework rule errors pass their own description as both the key and the message.
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, ex.getErrorDescription(), ex.getErrorDescription());
			
		} // BUSINES EXCEPTION
		catch( InvalidRequest e ){
			
			String Key = _INVALID_XML_FORMAT;
			
			// The message is the InvalidXMLFormat text with _INPUT (0) as its argument.
			String MESSAGE = String_helper.format(
			                        object.getBundleValue( Key ),
			                        new Integer( _INPUT)
			                     );
			throw Exception_helper.convertToCenBusinessRuleException(
			                                            e,
			                                            _ERROR_BUSSINES_CODE,
			                                            Key,
			                                            MESSAGE
			                                         );
		} // INVALID REQUEST XML
		catch( MissingMandatoryFieldException e ){
			
			//LOG THIS EXCEPTION
			logInstance.error( "[" 
					+ new Timestamp( System.currentTimeMillis() ).toString()
					+ "]: Error [" + e.toString() + "]");
			
			// The mandatory-field text is taken from the bundle as is, with no arguments.
			String KEY = _MISSING_MANDATORY_FIELD;
			
			String MESSAGE = object.getBundleValue ( KEY );
			
			throw Exception_helper.convertToCenBusinessRuleException(
                    e,
                    _ERROR_BUSSINES_CODE,
                    KEY,
                    MESSAGE
                    
                 );
		}// INVALID MANDATORY FIELD
		catch ( InvalidValueFormatException e ){
			
			String KEY = _INVALID_REQ_XML_FORMAT;
			String MESSAGE = object.getBundleValue(KEY);
	        
	        throw Exception_helper.convertToCenBusinessRuleException(
	                e,
	                _ERROR_BUSSINES_CODE,
	                KEY,
	                MESSAGE
	                
	            );
		}// INVALID FORMAT FIELD
		catch( SQLException e ){
			
	        // The message always names the insert action and the entities table, whichever
	        // statement raised the error.
	        String strAction = _INSERT;
	        
	        // LOG EXCEPTION
	        logInstance.error(e.getMessage());
	        
			String KEY = _CANT_MAKE_ACTION_IN_TABLE;
			String MESSAGE = String_helper.format (
	                object.getBundleValue( KEY ),
	                object.getBundleValue( strAction ),
	                _TABLE_NAME);

			throw Exception_helper.convertToCenBusinessRuleException(
			                                                    e,
			                                                    _ERROR_BUSSINES_CODE,
			                                                    KEY,
			                                                    MESSAGE
			                                                );
		}// EXCEPTION SQL
		catch( InvalidResult ex ){
			Log.getInstance().error(ex.getMessage());

	        String KEY = _INVALID_XML_FORMAT;
	        // Same key and argument as the InvalidRequest handler, so request and result format
	        // errors show the same text.
	        String MESSAGE = String_helper.format (
	                                object.getBundleValue( KEY ),
	                                new Integer("0")
	                             );
	       
	       	throw Exception_helper.convertToCenBusinessRuleException(
	       	                                                ex,
	       	                                                _ERROR_BUSSINES_CODE,
	       	                                                KEY,
	       	                                                MESSAGE
	       	                                            );
			
		}// INVALID RESULT
		catch( GcgcCorruptedRegisterException e ){
			//LOG THIS EXCEPTION
			logInstance.error( "[" 
					+ new Timestamp( System.currentTimeMillis() ).toString()
					+ "]: Error [" + e.toString() + "]");
			
			// Corrupted registers from the persistence layer are logged with a timestamp before
			// conversion.
			String KEY = _CORRUPTED_REGISTER;
			
			String MESSAGE = object.getBundleValue ( KEY );
			
			throw Exception_helper.convertToCenBusinessRuleException(
                    e,
                    _ERROR_BUSSINES_CODE,
                    KEY,
                    MESSAGE
                    
                 );
		}// CORRUPTED REGISTER

		catch( GcqsQuerySystemException e ){
			
			logInstance.error( "[" 
					+ new Timestamp( System.currentTimeMillis() ).toString()
					+ "]: Error [" + e.toString() + "]");
			
			// Key given as a literal here, while the other handlers use the class constants.
			String KEY = "ErrorWhileExecutingMethod";
			
			String MESSAGE = String_helper.format (
                    object.getBundleValue( KEY ),
                    new Integer("0")
			 );
			
			throw Exception_helper.convertToCenBusinessRuleException(
                    e,
                    _ERROR_BUSSINES_CODE,
                    KEY,
                    MESSAGE
                    
                 );
		}// QUERY SYSTEM ERROR

   }  // EXECUTEBUSINESSIMPL
   
   /**
    * Override of method toString().
    * 
    * @return The string containing the compleate object representation.
    */
	public String toString()
	{
	 // Builds the text through ObjectAnalyzer instead of the Object default.
	 return ObjectAnalyzer.toString( this, false, true );
	}

}
