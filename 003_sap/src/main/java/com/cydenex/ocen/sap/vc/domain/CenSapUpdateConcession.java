/*
 * Applies a concession update request in one pass. It validates the request, overwrites the stored
 * concession from it, replaces its beneficiary rows, reconciles its document links, commits, and
 * then stores a result holding the concession id and optimistic lock. executeBusiness only
 * delegates to executeBusinessImpl, and getResult reads back the business object it stored, so
 * getResult is meaningful only after executeBusiness has run. Every write uses the execute
 * object's connection, and commit is called only after all three update steps return. Each checked
 * failure is logged where the handler does so and rethrown as a CenBusinessRuleException with code
 * -100 and a resource-bundle key.
 */
package com.cydenex.ocen.sap.vc.domain;

import com.cydenex.ocen.domain.CenSapStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.sap.vc.persistence.CensapVcConcBeneficiary;
import com.cydenex.ocen.sap.vc.persistence.CensapVcConcession;
import com.cydenex.ocen.sap.vc.persistence.CensapVcConcessionDocument;
import com.cydenex.ocen.sap.vc.servlets.CenSapUpdateConcessionRequestDOMImpl;
import com.cydenex.ocen.sap.vc.servlets.CenSapUpdateConcessionResultDOMImpl;
import com.cydenex.ocen.sap.vc.servlets.ICenSapUpdateConcessionRequest;
import com.cydenex.ocen.sap.vc.servlets.ICenSapUpdateConcessionResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Result;
import isf.util.log.Log;

import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.List;

/**
 * Service that turns a concession update request into database changes and a result carrying the
 * concession's id and lock.
 */
public class CenSapUpdateConcession extends CenSapStandardService
{
   /**
    * Each string constant here is a key passed to getBundleValue to fetch a message text, except
    * the table name, which is inserted into the database-error message.
    */
   private static final String _INVALID_XML_FORMAT = "InvalidXMLFormat";
   private static final String _MISSING_MANDATORY_FIELD = "MissingMandatoryFieldInRequestXML";
   private static final String _INVALID_REQ_XML_FORMAT = "InvalidRequestXMLFormat";
   private static final String _CANT_MAKE_ACTION_IN_TABLE = "CantMakeTheActionInTable";
   private static final String _MODIFY = "Modify";
   private static final String _TABLE_NAME = "CENSAP_CONCESSION";
   private static final String _CORRUPTED_REGISTER = "CorruptedRegister";
   /**
    * Initial capacity of both document maps in updateDocument; larger document counts still fit,
    * since the maps grow.
    */
   private static final int _TAMANO_HASHMAP = 100;
   /**
    * Business error code attached to every exception converted in executeBusinessImpl.
    */
   private static final int _ERROR_BUSSINES_CODE= -100;
   /**
    * Argument formatted into the invalid-XML message text.
    */
   private static final int _INPUT=0;
   /**
    * Return a String representation of this Object.
    *
    * @roseuid 3CC38E800030
    */
   @Override
public String toString ()
   {
      return ObjectAnalyzer.toString(this, false, true);
   }

   /**
    * This method create a new Response corresponding to this class.
    *
    * @throws CenBusinessRuleException
    * @roseuid 3CB7DC030051
    */
   @Override
protected Result getResult (ExecuteObject object) throws CenBusinessRuleException{

		// Returns whatever executeBusinessImpl stored as the business object; if none was set, the
		// cast passes null through.
		ICenSapUpdateConcessionResult result =
	        (ICenSapUpdateConcessionResult)object.getBusinessObject();

		 	return (result);

	}
   /**
    * Runs the business logic of this service.
    *
    * @throws CenBusinessRuleException
    * @param object 
    * @roseuid 3CB7DC0302CE
    */
   @Override
protected void executeBusiness (ExecuteObject object) throws CenBusinessRuleException
   {
       	executeBusinessImpl(object);
   }

   /**
    * Validates the request, updates the concession with its beneficiaries
    * and documents, and stores the result in the execute object.
    *
    * @throws CenBusinessRuleException
    * @param object 
    * @roseuid 3CBE4BBC0134
    */
   private static void executeBusinessImpl(ExecuteObject object)
      throws CenBusinessRuleException
      {
		// The request is cast to the DOM implementation because validateMandatoryFields is called
		// on it.
		CenSapUpdateConcessionRequestDOMImpl request=
	                                                (CenSapUpdateConcessionRequestDOMImpl)object.getRequest();
	
		ICenSapUpdateConcessionResult.CenSapDates rDates = null;
		ICenSapUpdateConcessionResult.CenSapDates.Concession 
		          rConcession = null;
		ICenSapUpdateConcessionResult result = null; 
		
		Log logInstance = Log.getInstance();
	    
		CensapVcConcession pCenSapUpdateConcession = null;

	                                               
		try
		{
		   // Validation runs before any database access, so a missing field fails the call without
		   // touching a row.
		   request.validateMandatoryFields();
		   ICenSapUpdateConcessionRequest.CenSapDates rqDates = request.getCenSapDates();
		   ICenSapUpdateConcessionRequest.CenSapDates.Concession 
		          rqConcession = rqDates.getConcession();            
			      
		   // The concession is updated first; its returned entity supplies the id and lock for the
		   // result once the beneficiary and document steps also succeed.
		   pCenSapUpdateConcession = updateConcession(rqConcession,object);
		   updateBeneficiary(rqDates,object);
		                   
		   updateDocument(rqDates,object);
		   
		   // Commit comes after all three update steps, so an exception from any step skips it.
		   object.commit();    
              result = new CenSapUpdateConcessionResultDOMImpl();
              
              rDates = new ICenSapUpdateConcessionResult.CenSapDates();
              rConcession = new ICenSapUpdateConcessionResult.CenSapDates.Concession();
              // Id and lock are read from the entity after its update call, not taken straight
              // from the request.
              rConcession.setIdConcession(pCenSapUpdateConcession.getIdConcession());
              rConcession.setOptimistLock(pCenSapUpdateConcession.getOptimistLock());
              rDates.setConcession(rConcession);
              result.setCenSapDates(rDates);
              
              object.setBusinessObject(result);
        		 
		}
		catch(InvalidRequest e)
	       {
		   		
		   // The invalid-format message is formatted with the constant 0 as its argument.
		   String key = _INVALID_XML_FORMAT;
				String message = String_helper.format(object.getBundleValue(key), 
													 new Integer(_INPUT));
				throw Exception_helper.convertToCenBusinessRuleException(e, 
		                                                   _ERROR_BUSSINES_CODE, 
		                                                   key, 
		                                                   message);
	       }    
	      catch (MissingMandatoryFieldException e)
		   {
			  // Only this handler logs with a timestamp prefix; the error text comes from the
			  // exception's toString.
			  logInstance.error("[" +
		                         new Timestamp((System.currentTimeMillis())).toString() +
		                         "]: Error [" +
		                         e.toString() + "]");
		  
			  String key = _MISSING_MANDATORY_FIELD;
			  String message = object.getBundleValue(key);
			  throw Exception_helper.convertToCenBusinessRuleException(e, 
		                                                   _ERROR_BUSSINES_CODE, 
		                                                   key, 
		                                                   message);
		   }
	
	      catch (InvalidValueFormatException e)
		   {
			 String key = _INVALID_REQ_XML_FORMAT;
			 String message = object.getBundleValue(key);
			 throw Exception_helper.convertToCenBusinessRuleException(e, 
		                                                  _ERROR_BUSSINES_CODE, 
		                                                  key, 
		                                                  message);
		   }   
	
	       catch (InvalidResult ex)
	       {
	        Log.getInstance().error(ex.getMessage());
	        String key = _INVALID_XML_FORMAT;
	        String message = String_helper.format(object.getBundleValue(key), 
	                                             new Integer(_INPUT));
	        throw Exception_helper.convertToCenBusinessRuleException(ex, 
	                                                           _ERROR_BUSSINES_CODE, 
	                                                           key, 
	                                                           message);
	    }
	
	    //Excepcion de base de datos
	    catch (java.sql.SQLException e)
		   {
			// A database failure is reported as a failed Modify on the concession table: the
			// action word is itself a bundle key, translated before being formatted into the
			// message.
			String strAction = null;
		    strAction = _MODIFY;
		    
		    logInstance.error(e.getMessage());
		    
			 String key = _CANT_MAKE_ACTION_IN_TABLE;
			 String message = String_helper.format(object.getBundleValue(key), 
		                                         object.getBundleValue(strAction),
		                                         _TABLE_NAME);
			 throw Exception_helper.convertToCenBusinessRuleException(e, 
		                                                      _ERROR_BUSSINES_CODE, 
		                                                      key, 
		                                                      message);
		   }
		   catch (GcgcCorruptedRegisterException e)
		  {
		   // A corrupted-register failure is logged with its message and rethrown under its own
		   // key.
		   Log.getInstance().error(e.getMessage());
		   String key = _CORRUPTED_REGISTER;
		   String message = object.getBundleValue(key);
		   throw Exception_helper.convertToCenBusinessRuleException(e,
		                                                      _ERROR_BUSSINES_CODE, 
		                                                      key, 
		                                                      message);
	    }
	}
  
   protected static CensapVcConcession updateConcession(ICenSapUpdateConcessionRequest.CenSapDates.Concession rqConcession,
										   ExecuteObject object)
										   throws InvalidRequest,
											CenBusinessRuleException,
											java.sql.SQLException,
											GcgcCorruptedRegisterException
   		{
	   // Set when any tariff rate changes, so the update-user-tarif column is written only on real
	   // rate changes. Example: stored RateCanPub 1.5 and request 1.5 leaves it false; request 2.0
	   // sets it.
	   boolean bRate = false;
	   CensapVcConcession pCenSapUpdateConcession = null;
	   
	    String strProgram = CenSapUpdateConcession.class.getName();
	   pCenSapUpdateConcession = new CensapVcConcession();
	   // The stored row is read first so the rate comparisons below see the values held before
	   // this update.
	   pCenSapUpdateConcession = CensapVcConcession.read(object.getConnection(),rqConcession.getIdConcession());
	   
	    pCenSapUpdateConcession.setIdConcession(rqConcession.getIdConcession());
	    pCenSapUpdateConcession.setIdNode(rqConcession.getIdNode());
	    // Request dates are converted to java.sql.Date through epoch millis, with no null check,
	    // so the request must carry both this date and the scadenza date.
	    pCenSapUpdateConcession.setValidateDate(new Date((rqConcession.getValidateDate()).getTime()));
	    pCenSapUpdateConcession.setVolumeAve(rqConcession.getVolumeAve());
	    // For nullable columns, a null in the request clears the column through its setNull method
	    // instead of passing null to the setter.
	    if( rqConcession.getVolumeMax() == null )
			pCenSapUpdateConcession.setNullVolumeMax();
	    else
			pCenSapUpdateConcession.setVolumeMax(rqConcession.getVolumeMax());
	    pCenSapUpdateConcession.setJump(rqConcession.getJump());
	    pCenSapUpdateConcession.setPowerAveNom(rqConcession.getPowerAveNom());
	    pCenSapUpdateConcession.setIdSize(rqConcession.getIdSize());
	    pCenSapUpdateConcession.setScadenzaDate(new Date((rqConcession.getScadenzaDate()).getTime()));
	    if( rqConcession.getYearPumpingAbsorption() == null )
			pCenSapUpdateConcession.setNullYearPumpingAbsortion();
	    else
			pCenSapUpdateConcession.setYearPumpingAbsortion(rqConcession.getYearPumpingAbsorption());
	    if( rqConcession.getIdMeasurePumping() == null )
			pCenSapUpdateConcession.setNullIdMeasurePumping();
	    else
			pCenSapUpdateConcession.setIdMeasurePumping(rqConcession.getIdMeasurePumping());
	    pCenSapUpdateConcession.setPowerCanPub(rqConcession.getPowerCanPub());
	    // Exact double comparison of the request rate against the stored value; any difference,
	    // however small, counts as a rate change.
	    if( rqConcession.getRateCanPub().doubleValue() != pCenSapUpdateConcession.getRateCanPub() )
	    	bRate = true;
	    pCenSapUpdateConcession.setRateCanPub(rqConcession.getRateCanPub());
	    pCenSapUpdateConcession.setExemCanPub(rqConcession.getExemCanPub());
	    if( rqConcession.getPowerCanPubAside() == null )
			pCenSapUpdateConcession.setNullPowerCanPubAside();
	   	else
			pCenSapUpdateConcession.setPowerCanPubAside(rqConcession.getPowerCanPubAside());
	    pCenSapUpdateConcession.setTipologia(rqConcession.getTipologia());
	    if( rqConcession.getNotePumpingAbs() != null )
			pCenSapUpdateConcession.setNotePumpingAbs(rqConcession.getNotePumpingAbs());
	    else
			pCenSapUpdateConcession.setNullNotePumpingAbs();
	    if( rqConcession.getNoteAdditionalReg() != null )
			pCenSapUpdateConcession.setNoteAdditionalRegional(rqConcession.getNoteAdditionalReg());
	    else
			pCenSapUpdateConcession.setNullNoteAdditionalRegional();
	    pCenSapUpdateConcession.setNoteCanPubAside(rqConcession.getNoteCanPubAside());
	    pCenSapUpdateConcession.setPowerOutCoast(rqConcession.getPowerOutCoast());
	    if( rqConcession.getRateOutCoast().doubleValue() != pCenSapUpdateConcession.getRateOutCoast() )
	    	bRate = true;
	    pCenSapUpdateConcession.setRateOutCoast(rqConcession.getRateOutCoast());
	    if( rqConcession.getPowerOutCoastAside() == null )
			pCenSapUpdateConcession.setNullPowerOutCoastAside();
	    else
			pCenSapUpdateConcession.setPowerOutCoastAside(rqConcession.getPowerOutCoastAside());
	    pCenSapUpdateConcession.setNoteOutCoastAside(rqConcession.getNoteOutCoastAside());
	    pCenSapUpdateConcession.setPowerOutBim(rqConcession.getPowerOutBim());
	    if( rqConcession.getRateOutBim().doubleValue() != pCenSapUpdateConcession.getRateOutBim() )
	    	bRate = true;
	    pCenSapUpdateConcession.setRateOutBim(rqConcession.getRateOutBim());
	    if( rqConcession.getPowerOutBimAside() == null )
			pCenSapUpdateConcession.setNullPowerOutBimAside();
	    else
			pCenSapUpdateConcession.setPowerOutBimAside(rqConcession.getPowerOutBimAside());
	    pCenSapUpdateConcession.setNoteOutBimAside(rqConcession.getNoteOutBimAside());
	    // AdditionalRegional counts as a rate change in three cases: a stored value cleared to
	    // null, a stored null given a value, or a value that differs.
	    if( rqConcession.getAdditionalRegional() == null )
	    {
	    	if( !pCenSapUpdateConcession.isNullAdditionalRegional() )
	    		bRate = true;
			pCenSapUpdateConcession.setNullAdditionalRegional();
	    }
	    else
	    {
	    	// isNullAdditionalRegional is tested first, so the stored value is only compared when
	    	// it is present.
	    	if( pCenSapUpdateConcession.isNullAdditionalRegional() || rqConcession.getAdditionalRegional().doubleValue() !=  pCenSapUpdateConcession.getAdditionalRegional() )
	    		bRate = true;
			pCenSapUpdateConcession.setAdditionalRegional(rqConcession.getAdditionalRegional());
	    }
	    if( rqConcession.getPumpingAbsorption() == null )
			pCenSapUpdateConcession.setNullPumpingAbsorption();
	    else
			pCenSapUpdateConcession.setPumpingAbsorption(rqConcession.getPumpingAbsorption());
	    if( rqConcession.getPowerAddRegAside() == null )
			pCenSapUpdateConcession.setNullPowerAddRegAside();
	    else
			pCenSapUpdateConcession.setPowerAddRegAside(rqConcession.getPowerAddRegAside());
	    pCenSapUpdateConcession.setUpdateProgram(strProgram);
	    pCenSapUpdateConcession.setUpdateProgram(strProgram);
	    // The acting user's id is stored as text in the update-user column.
	    pCenSapUpdateConcession.setUpdateUser(String.valueOf(object.getRequest().getUser().getId()));
	    if( bRate )
	    	pCenSapUpdateConcession.setUpdateUserTarif(String.valueOf(object.getRequest().getUser().getId()));
	    // The update timestamp is the current time truncated to a java.sql.Date.
	    pCenSapUpdateConcession.setUpdateDateExtended(new Date((new java.util.Date()).getTime()));
	    // The lock value the request sent replaces the one just read, so update works with the
	    // client's lock rather than the current stored one.
	    pCenSapUpdateConcession.setOptimistLock(rqConcession.getOptimistLock());

	    // Writes all fields set above in a single update through the shared connection.
	    pCenSapUpdateConcession.update(object.getConnection()); 
	    
	    return pCenSapUpdateConcession;
   		}
   
   protected static void updateBeneficiary(ICenSapUpdateConcessionRequest.CenSapDates rqDates,
   							ExecuteObject object)
   							throws InvalidRequest,
   							CenBusinessRuleException,
   							java.sql.SQLException,
   							GcgcCorruptedRegisterException
   	{
	   	
	   	ICenSapUpdateConcessionRequest.CenSapDates.Beneficiary.Nodo rqNodo = null;
	   	int numBene;

		List bdBeneficiary = null;
		CensapVcConcBeneficiary pCenSapUpdateConceBene = null;
			
		long lIdConcession = 0;
			
	   	// The concession id is taken from the request's concession element, not from the updated
	   	// entity.
	   	lIdConcession = (rqDates.getConcession()).getIdConcession();
	   	// The id is a long, so concatenating it yields a plain numeric condition such as
	   	// ID_CONCESSION = 42.
	   	String strCondition = "ID_CONCESSION = "+lIdConcession;
	   	bdBeneficiary = CensapVcConcBeneficiary.search(object.getConnection(),strCondition,null);
    	
	   	int lbSize = bdBeneficiary.size();
	   	// Every existing beneficiary row is deleted before the request's rows are inserted, so the
	   	// request fully replaces the list.
	   	for( int i=0; i < lbSize; i++ )
	   	{
			pCenSapUpdateConceBene = (CensapVcConcBeneficiary)bdBeneficiary.get(i);
			pCenSapUpdateConceBene.delete(object.getConnection());
	   	}
	   	
	   	// Without a beneficiary element, the concession is left with no beneficiary rows, because
	   	// the deletes above have already run.
	   	if( rqDates.existsBeneficiary())
	   	{		   	
		   	numBene = rqDates.getBeneficiary().getNodoCount();
		   	for( int i=0; i < numBene; i++ )
		   	{
			   	rqNodo = rqDates.getBeneficiary().getNodo(i);
			   	insertBene(rqNodo,lIdConcession,object);   
		   	}
	   	}
   	}
   
   protected static void insertBene(ICenSapUpdateConcessionRequest.CenSapDates.Beneficiary.Nodo rqNodo,
   					long loIdConcession,
   					ExecuteObject object)
   				  throws InvalidRequest,
   						CenBusinessRuleException,
   						java.sql.SQLException,
   						GcgcCorruptedRegisterException
   		{
		double doPercent = 0;
		String strPower = null;
		long loOptimistLock = 0;
		CensapVcConcBeneficiary pCenSapInsertConceBene = null;
		String strProgram = CenSapUpdateConcession.class.getName();
			   
		// Percent, power and lock come straight from the request node; nothing is carried over
		// from the deleted rows.
		doPercent = rqNodo.getPercent();
		strPower = rqNodo.getPower();
		loOptimistLock = rqNodo.getOptimistLock();
				   
		pCenSapInsertConceBene = new CensapVcConcBeneficiary();
		pCenSapInsertConceBene.setIdConcession(loIdConcession);
		pCenSapInsertConceBene.setBeneficiary(rqNodo.getIdBeneficiary());
		pCenSapInsertConceBene.setTypeBeneficiary(rqNodo.getTypeBeneficiary());
		pCenSapInsertConceBene.setPercent(doPercent);
		pCenSapInsertConceBene.setPower(strPower);
		pCenSapInsertConceBene.setUpdateProgram(strProgram);
		pCenSapInsertConceBene.setUpdateUser(String.valueOf(object.getRequest().getUser().getId()));
		pCenSapInsertConceBene.setCreateDateExtended(new Date((new java.util.Date()).getTime()));
		pCenSapInsertConceBene.setUpdateDateExtended(new Date((new java.util.Date()).getTime()));
		pCenSapInsertConceBene.setOptimistLock(loOptimistLock);
		// newId assigns the row's key through the connection and must run before insert.
		pCenSapInsertConceBene.newId(object.getConnection());
		pCenSapInsertConceBene.insert(object.getConnection());
		   
   		}
   		
   	protected static void updateDocument(ICenSapUpdateConcessionRequest.CenSapDates rqDates,
   							ExecuteObject object)
   							throws InvalidRequest,
   							CenBusinessRuleException,
   							java.sql.SQLException,
   							GcgcCorruptedRegisterException
   	{
	   	
	   	ICenSapUpdateConcessionRequest.CenSapDates.Documentation.Nodo rqNodo = null;
	   	int numDocu;
		Long loKey;

		List bdDocument = null;
		CensapVcConcessionDocument pCenSapUpdateConceDocu = null;
		// hmBdDocu maps document id to the stored link rows, and later also to newly inserted
		// request nodes; hmXmlDocu maps document id to each request node.
		HashMap hmBdDocu = new HashMap(_TAMANO_HASHMAP);
		HashMap hmXmlDocu = new HashMap(_TAMANO_HASHMAP);	
	
		long lIdDocument = 0;
		long lIdConcession = 0;
	
	   	lIdConcession = (rqDates.getConcession()).getIdConcession();
	   	String strCondition = "ID_CONCESSION = "+lIdConcession;
	   	bdDocument = CensapVcConcessionDocument.search(object.getConnection(),strCondition,"");
    	int size = bdDocument.size();
	   	for( int i=0; i < size; i++ )
	   	{
			pCenSapUpdateConceDocu = new CensapVcConcessionDocument();
			pCenSapUpdateConceDocu = (CensapVcConcessionDocument)bdDocument.get(i);
			lIdDocument = pCenSapUpdateConceDocu.getIdDocument();
			
			// Long keys built from the same id are equal, so stored and requested ids match in
			// both maps.
			loKey = new Long(String.valueOf(lIdDocument));
			hmBdDocu.put(loKey,pCenSapUpdateConceDocu);
	   	}
	   	
		// Unlike beneficiaries, the documentation element is read with no existence check.
		numDocu = rqDates.getDocumentation().getNodoCount();
	   	for(int i=0; i < numDocu; i++)
		{
		   	rqNodo = rqDates.getDocumentation().getNodo(i);
		   	lIdDocument = rqNodo.getIdDocument();
			loKey = new Long(String.valueOf(lIdDocument));
				
			// A document already linked is only recorded as requested; its stored row is left
			// unchanged.
			if( hmBdDocu.containsKey(loKey) )
				hmXmlDocu.put(loKey,rqNodo);
			else
			{
				// A new document is inserted and added to both maps; since it is also in
				// hmXmlDocu, the delete pass skips it. Example: stored {1,2}, request {2,3}
				// inserts 3, leaves hmBdDocu {1,2,3} and hmXmlDocu {2,3}, then deletes 1.
				hmXmlDocu.put(loKey,rqNodo);
				hmBdDocu.put(loKey,rqNodo);
				insertDocu(rqNodo,lIdConcession,object);
			}
	   	}
	   	
	   	// Keys are copied to an array before the delete pass iterates them.
	   	Object[] arrKeys = hmBdDocu.keySet().toArray();

		// No entries are added or removed after the snapshot, so this size equals the array
		// length.
		int hmdbSize =  hmBdDocu.size();
		for(int i=0; i < hmdbSize; i++)
		{
			Object key = arrKeys[i]; 
			// Only ids absent from the request are deleted; those were all loaded from the
			// database, so deleteDocu receives a stored row.
			if( !hmXmlDocu.containsKey(key) )
				deleteDocu(key,hmBdDocu,object);
		}
   	}
   	
   	protected static void insertDocu(ICenSapUpdateConcessionRequest.CenSapDates.Documentation.Nodo rqNodo,
   					long loIdConcession,
   					ExecuteObject object)
   				  throws InvalidRequest,
   						CenBusinessRuleException,
   						java.sql.SQLException,
   						GcgcCorruptedRegisterException
   		{
		long loIdDocu = 0;
		long loOptimistLock = 0;
		CensapVcConcessionDocument pCenSapInsertConceDocu = null;
		String strProgram = CenSapUpdateConcession.class.getName();
			   
		// Only the document id and lock come from the node; the concession id is passed in by the
		// caller.
		loIdDocu = rqNodo.getIdDocument();
				loOptimistLock = rqNodo.getOptimistLock();
		 
		pCenSapInsertConceDocu = new CensapVcConcessionDocument();
		pCenSapInsertConceDocu.setIdConcession(loIdConcession);
		pCenSapInsertConceDocu.setIdDocument(loIdDocu);
		pCenSapInsertConceDocu.setUpdateProgram(strProgram);
		pCenSapInsertConceDocu.setUpdateUser(String.valueOf(object.getRequest().getUser().getId()));
		pCenSapInsertConceDocu.setCreateDateExtended(new Date((new java.util.Date()).getTime()));
		pCenSapInsertConceDocu.setUpdateDateExtended(new Date((new java.util.Date()).getTime()));
		pCenSapInsertConceDocu.setOptimistLock(loOptimistLock);
		// As with beneficiaries, the key is generated before the row is inserted.
		pCenSapInsertConceDocu.newId(object.getConnection());
		pCenSapInsertConceDocu.insert(object.getConnection());
   		}
   		
	protected static void deleteDocu(Object key,
   				       HashMap hmBdDocu,
   				       ExecuteObject object)
				         throws InvalidRequest,
						CenBusinessRuleException,
						java.sql.SQLException,
						GcgcCorruptedRegisterException
   	{
	   	long loIdConceDocu = 0;
	   	long loOptimistLock = 0;
	   	CensapVcConcessionDocument pCenSapDeleteConceDocu = null;
	   	
	   	// The link row's own id and lock are taken from the entity found by the earlier search.
	   	pCenSapDeleteConceDocu = (CensapVcConcessionDocument)hmBdDocu.get(key);
	   	loIdConceDocu = pCenSapDeleteConceDocu.getIdConcessionDocument();
	   	loOptimistLock = pCenSapDeleteConceDocu.getOptimistLock();
	   	pCenSapDeleteConceDocu = new CensapVcConcessionDocument();
			// The row is read again by its link id; if it no longer exists, code 100 with
			// RegisterNotFound is thrown, naming the table and id.
			pCenSapDeleteConceDocu = CensapVcConcessionDocument.read(object.getConnection(),loIdConceDocu);
			if (pCenSapDeleteConceDocu == null)
				throw new CenBusinessRuleException(100, "RegisterNotFound",
					String_helper.format(object.getBundleValue("RegisterNotFound"), "CONCESSION_DOCUMENT: " + loIdConceDocu));
			// The lock from the search result is put on the freshly read row before it is deleted.
			pCenSapDeleteConceDocu.setOptimistLock(loOptimistLock);
	   	pCenSapDeleteConceDocu.delete(object.getConnection());
	   	
   	}
}
