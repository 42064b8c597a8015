/*
 * Updates the note text and the two note timestamps of one stored outage record named in the
 * request, commits, and leaves a true/false result on the execute object. executeBusiness passes
 * straight to executeBusinessImpl. That method validates the request, reads the record over the
 * execute object's connection, copies or clears each note field, stamps user, lock and update
 * time, and calls update. Checked failures are rethrown as CenBusinessRuleException with code -100
 * and a bundle message key, and some are logged first. getResult only reads back what
 * executeBusiness stored, so it must run after it.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenopeDegeDescargos;
import com.cydenex.ocen.operacion.servlets.CenOpeDegeModifNoteRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeDegeModifNoteResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeDegeModifNoteRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeDegeModifNoteResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Result;
import isf.util.log.Log;

import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;

/**
 * Clase para la actualización de la nota de un descargo del DEGE.
 */
public class CenOpeDegeUpdateDegeNote extends CenOpeStandardService{

	//Constantes
	private static final int INPUT 	= 0;
	/**
	 * Every exception wrapped by executeBusinessImpl carries this code, whatever the cause.
	 */
	private static final int ERROR_BUSSINES_CODE = -100;
	/**
	 * Bundle key for the message used when the persistence layer reports a corrupted register.
	 */
	private static final String CORRUPTED_REGISTER	 = "CorruptedRegister";
	

	/**
	 * Devuelve la representación de la instancia como una cadena de caracteres.
	 */
	public String toString(){
		return ObjectAnalyzer.toString( this, false, true );
	}

        /** <p>
         *  Entry point of the Business Object: updates the note, note date and note end date
         *  of a DEGE outage (descargo).
         *  </p>
         *  
         *  @param object ExecuteObject
         */
                
        public void executeBusiness( ExecuteObject object) throws CenBusinessRuleException {
            executeBusinessImpl( object );                   
        }
        
        /** <p>
         * Reads the outage, sets or clears its note fields, updates it and commits.
         * The result tells whether the update was done.
         * </p>
         *  
         *
         *  @param object ExecuteObject
         *  
         */         
        private void executeBusinessImpl(ExecuteObject object) throws CenBusinessRuleException {

            // The cast requires the DOM implementation of the request; any other request type
            // fails with ClassCastException, which no catch below handles.
            final CenOpeDegeModifNoteRequestDOMImpl rq = (CenOpeDegeModifNoteRequestDOMImpl) object.getRequest();
        	ICenOpeDegeModifNoteRequest.Descargo refDescargo=null;
	        ICenOpeDegeModifNoteResult rs = null;

	        CenopeDegeDescargos pCenopeDegeDescargos=null;

	        Log logInstance = Log.getInstance();

            try{
                  // Validation runs before the record is read, so a request with missing fields
                  // ends in MissingMandatoryFieldException without touching the database.
                  rq.validateMandatoryFields();
                  rs=new CenOpeDegeModifNoteResultDOMImpl();
                  rs.setUser(rq.getUser());
                
                  refDescargo=rq.getDescargo();

                  // A null record is treated as not found: the result is set to false, but the
                  // commit below still runs.
                  pCenopeDegeDescargos= CenopeDegeDescargos.read(object.getConnection(),refDescargo.getIdDegeDescargo());

                  if(pCenopeDegeDescargos!=null){
                     // Each of the three note fields is either copied or explicitly set to null,
                     // so a value absent from the request clears the stored one instead of keeping
                     // it.
                     if(refDescargo.getNota()!=null){
                        pCenopeDegeDescargos.setNotaEjercicio(refDescargo.getNota());
                     }
                     else
                     {
                        pCenopeDegeDescargos.setNullNotaEjercicio();
                     }

                     if(refDescargo.getFecNota()!=null){
                        // The conversion goes through epoch milliseconds, so the time of day is
                        // kept; a date holding 10:30 becomes a Timestamp at 10:30.
                        pCenopeDegeDescargos.setFecNotaTs(new java.sql.Timestamp(refDescargo.getFecNota().getTime()));
                     }
                     else
                     {
                        pCenopeDegeDescargos.setNullFecNotaTs();
                     }

                     if(refDescargo.getFecFinNota()!=null){
                        pCenopeDegeDescargos.setFecFinNotaTs( new java.sql.Timestamp(refDescargo.getFecFinNota().getTime()));
                     }
                     else
                     {
                        pCenopeDegeDescargos.setNullFecFinNotaTs();
                     }

                     pCenopeDegeDescargos.setCodUsuarioAct(String.valueOf(rq.getUser().getId()));
                     // The lock value comes from the request, not from the row just read.
                     pCenopeDegeDescargos.setOptimistLock(refDescargo.getOptimistLock());        	
                     // The update time comes from the application server's clock, wrapped in
                     // java.sql.Date.
                     pCenopeDegeDescargos.setFecHorActExtended(new Date(new java.util.Date().getTime()));

                     // The boolean returned by update becomes the result flag unchanged.
                     if (pCenopeDegeDescargos.update(object.getConnection()))
                           rs.setResult(true);
                     else
                           rs.setResult(false);
                  }
                  else rs.setResult(false);
          
                  // The commit runs on every path that reaches here, including record not found
                  // and update returning false.
                  object.commit();
          
                  // The result is validated after the commit, so an InvalidResult here is reported
                  // after the change is already stored.
                  rs.validateMandatoryFields();

                  // getResult reads the result from here.
                  object.setBusinessObject(rs);
            }
            catch(BusinessRuleException ex)
             {
                 // The error description is passed as both the message key and the message.
                 throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, ex.getErrorDescription(), ex.getErrorDescription());
             }
            catch(InvalidRequest e){
                  final String key = "InvalidXMLFormat";
                  // Only the request branch fills the InvalidXMLFormat message with INPUT (0) as
                  // its parameter; the result branch below uses the raw bundle text.
                  String msg = String_helper.format( object.getBundleValue( key ), new Integer(INPUT) );
                  throw new CenBusinessRuleException( ERROR_BUSSINES_CODE, key, msg);   

            }
            catch (InvalidResult e){
                  final String key = "InvalidXMLFormat";
                  String msg = object.getBundleValue( key );
                  throw new CenBusinessRuleException( ERROR_BUSSINES_CODE, key, msg); 

            } catch (MissingMandatoryFieldException e) {
                 logInstance.error("["+(new Timestamp(System.currentTimeMillis())).toString()+"]: Error ["+e.toString()+"]");
                 final String key = "MissingMandatoryFieldInRequestXML";
                 String msg = object.getBundleValue( key );
                 throw new CenBusinessRuleException( ERROR_BUSSINES_CODE, key, msg); 

            } catch (InvalidValueFormatException e) {
                 final String key = "InvalidRequestXMLFormat";
                 String msg = object.getBundleValue( key );
                 throw new CenBusinessRuleException( ERROR_BUSSINES_CODE, key, msg);

            } catch (java.sql.SQLException e) {
                 logInstance.error("["+(new Timestamp(System.currentTimeMillis())).toString()+"]: Error ["+e.toString()+"]");
                 final String key = "ErrorWhileOperatingDatabase";
                 String msg = object.getBundleValue( key );
                 throw new CenBusinessRuleException( ERROR_BUSSINES_CODE, key, msg);
                 
            }	
            catch(GcgcCorruptedRegisterException e) 
             {
             logInstance.error("["+(new Timestamp(System.currentTimeMillis())).toString()+"]: Error ["+e.toString()+"]");
             // Uses the CORRUPTED_REGISTER key, so the text shown comes from the bundle entry of
             // that name.
             final String key = CenOpeDegeUpdateDegeNote.CORRUPTED_REGISTER;
             String msg = object.getBundleValue( key );
             throw new CenBusinessRuleException( ERROR_BUSSINES_CODE, key, msg);
             }             
           }

         ///////////////////////////////////////////////////////////////////////////////////
         /**
          *  This method is used to retrieve the result of the request from the BO
          *   
          */
         
         public Result getResult(ExecuteObject object) throws CenBusinessRuleException {

             // Returns whatever executeBusiness stored; the cast fails if the stored object is not
             // a Result.
             Result result = (Result) object.getBusinessObject();
             return result;
         } 

}
