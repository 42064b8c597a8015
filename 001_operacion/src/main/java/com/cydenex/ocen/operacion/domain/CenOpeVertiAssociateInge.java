/*
 * Links each spill id to an IdIngeIncidencia value given in a request, creating one
 * CenopeVertiInge record per pair and reporting the new ids. executeBusiness validates the request
 * and passes its pair list to associateSpill2Inge. That method walks the pairs in order and calls
 * addCenopeVertiInge for each; every call assigns a new id, fills the audit fields and inserts on
 * the shared connection. The collected ids become the business object before a single commit, and
 * getResult turns that List into the result document. Failures are rethrown as
 * CenBusinessRuleException with code -100.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenopeVertiInge;
import com.cydenex.ocen.operacion.servlets.CenOpeVertiAssociateIngeRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeVertiAssociateIngeResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeVertiAssociateIngeRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeVertiAssociateIngeResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Result;

import java.sql.Date;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;

/**
 * CenOpeVertiAssociateInge: Service class.
 */
public class CenOpeVertiAssociateInge extends CenOpeStandardService
{
  /**
   * Starting capacity of the id list only; the list grows beyond it for requests with more pairs.
   */
  private static final int        _INITIAL_SIZE = 10;
  /**
   * Written as the update program of every record this class inserts.
   */
  private static final String     _CLASS_NAME           =
      "CenOpeVertiAssociateInge";

  /*************************************************************************
   * Uses the ObjectAnalyzer class.
   *************************************************************************/
  public String toString()
  {
    return ObjectAnalyzer.toString(this, false, true);
  }

  
  /**
   * Builds the response from the List of Long ids stored by executeBusiness, so it must run after
   * that method has succeeded.
   */
  public Result getResult(ExecuteObject theExecObject) throws  CenBusinessRuleException
  {
      ICenOpeVertiAssociateIngeResult             result               = null;
      ICenOpeVertiAssociateIngeResult.SpillIngeAddedList    spill_inge_added_list = null;
      ICenOpeVertiAssociateIngeResult.SpillIngeAddedList.SpillIngeAdded
                                                  spill_inge_added     = null;
      List                                        identifiers         = null;
      Iterator                                    iter                 = null;

      identifiers = (List)theExecObject.getBusinessObject();
      spill_inge_added_list = new ICenOpeVertiAssociateIngeResult.SpillIngeAddedList();
      try {
        result = new CenOpeVertiAssociateIngeResultDOMImpl();
        // Ids are copied in list order, which is the order of pairs in the request; a request with
        // three pairs yields three SpillIngeAdded entries.
        iter = identifiers.iterator();
        while( iter.hasNext() ) {
          spill_inge_added = new ICenOpeVertiAssociateIngeResult.SpillIngeAddedList.SpillIngeAdded();
          // Each element is cast back to Long, the type addCenopeVertiInge returns for every id.
          spill_inge_added.setIdVertiInge( (Long)iter.next() );
          spill_inge_added_list.addSpillIngeAdded(spill_inge_added);
        }
        result.setSpillIngeAddedList(spill_inge_added_list);
      }
      catch(InvalidResult ir){
            String KEY = "InvalidXMLFormat";
            String MESSAGE = String_helper.format(theExecObject.getBundleValue("InvalidXMLFormat"),1);
            throw Exception_helper.convertToCenBusinessRuleException(ir, 
                                                                     -100,
                                                                     "InvalidXMLFormat", MESSAGE);
      }
      return result;
  }
  
  public void executeBusiness(ExecuteObject theExecObject) throws CenBusinessRuleException
  {
      ResourceBundle                   errBundle = null;
      List                             vIdVertiInge = null;
      
      // Read before the try so the catch branches can resolve their messages from it.
      errBundle = theExecObject.getBundle();
      try
      {
            
           CenOpeVertiAssociateIngeRequestDOMImpl REQUEST = 
              (CenOpeVertiAssociateIngeRequestDOMImpl)theExecObject.getRequest();
             // Validation comes before any insert, so an incomplete request writes nothing.
             REQUEST.validateMandatoryFields();
                       
             
             vIdVertiInge = associateSpill2Inge(theExecObject, REQUEST.getSpillIngeList());
              
             // The id list is stored before the commit, so it is already set even if the commit
             // then throws.
             theExecObject.setBusinessObject(vIdVertiInge);
             // One commit covers every insert of the request, and it is reached only after all
             // pairs have been inserted.
             theExecObject.getConnection().commit();
    
      }
     catch(InvalidRequest ire){
         // A malformed request reuses the missing-field key and message.
         throw new CenBusinessRuleException(-100, 
                "MissingMandatoryFieldInRequestXML", 
                ((CenOpeResourceBundle)errBundle).getString("MissingMandatoryFieldInRequestXML"));
         
         
     }
     catch (SQLException ex) {
          String KEY = "ErrorWhileExecutingMethod";
          // Database failures here report ErrorWhileExecutingMethod, with the bundle text passed
          // through String_helper.format with 0.
          String MESSAGE = String_helper.format(theExecObject.getBundleValue("ErrorWhileExecutingMethod"),0);
          throw Exception_helper.convertToCenBusinessRuleException(ex, -100, 
                    "ErrorWhileExecutingMethod", MESSAGE);
    
      }
      catch(MissingMandatoryFieldException mmfe) {
         throw new CenBusinessRuleException(-100, 
               "MissingMandatoryFieldInRequestXML", 
              ((CenOpeResourceBundle)errBundle).getString("MissingMandatoryFieldInRequestXML"));
      }
      catch(InvalidValueFormatException ivfe){
          throw new CenBusinessRuleException(-100, 
          "InvalidRequestXMLFormat",
          ((CenOpeResourceBundle)errBundle).getString("InvalidRequestXMLFormat"));
      }
     catch(GcgcCorruptedRegisterException gcre){
          String KEY = "CorruptedRegister";
          String MESSAGE = String_helper.format(theExecObject.getBundleValue("CorruptedRegister"),0);
          throw Exception_helper.convertToCenBusinessRuleException(gcre, -100, 
                    "CorruptedRegister", MESSAGE);
    
      }
      
  }
  
  /**
   * Pairs are handled strictly in index order; the first failing insert stops the loop and its
   * exception propagates with no ids returned.
   */
  private static List associateSpill2Inge(ExecuteObject theExecObject, 
                                     ICenOpeVertiAssociateIngeRequest.SpillIngeList spillIngeList) 
          throws SQLException, GcgcCorruptedRegisterException, 
                 InvalidRequest, MissingMandatoryFieldException, 
                 InvalidValueFormatException, CenBusinessRuleException
  {
     Long idVertido = null;
     Long idIngeIncidencia = null;
     ICenOpeVertiAssociateIngeRequest.SpillIngeList.SpillInge  spillInge     = null;
     List retval = null;
     Long idVertiInge = null;
     
     retval = new ArrayList(_INITIAL_SIZE);
     // The count is read once; an empty list gives no inserts and an empty id list.
     final int VECTOR_LENGTH = spillIngeList.getSpillIngeCount();
     for(int i=0;i< VECTOR_LENGTH;++i){
           spillInge = spillIngeList.getSpillInge(i);
           idVertido = spillInge.getIdVertido();
           idIngeIncidencia = spillInge.getIdIngeIncidencia();
           // The same requesting user id is written into every record created for this request.
           idVertiInge = addCenopeVertiInge( theExecObject, 
                                            theExecObject.getRequest().getUser().getId(),
                                            idVertido, 
                                            idIngeIncidencia );
          retval.add(idVertiInge);
    }
   return retval;
  }
  
  /**
   * The returned id is read from the new record after newId and insert, not taken from the
   * request.
   */
  private static Long addCenopeVertiInge(ExecuteObject theExecObject, long userId, Long idVertido, 
                                   Long idIngeIncidencia ) throws SQLException, CenBusinessRuleException
  {
  	 CenopeVertiInge pCenopeVertiInge = null;
  	 Date        date            = null;
  	
  	 
  	 // insert cenope_verti_inge register  
	     pCenopeVertiInge = new CenopeVertiInge();
	     // The new record's id is assigned through the connection before any other field is set.
	     pCenopeVertiInge.newId(theExecObject.getConnection());
	     pCenopeVertiInge.setIdVertido(idVertido);
	     pCenopeVertiInge.setIdIngeIncidencia(idIngeIncidencia);
	     
	     // One timestamp feeds both dates, so a new record's create and update dates are always
	     // equal.
	     date = new Date(System.currentTimeMillis());
	     // The numeric user id is stored as decimal text; for example, 1057 becomes "1057".
	     pCenopeVertiInge.setUpdateUser(String.valueOf(userId));
	     pCenopeVertiInge.setUpdateProgram(_CLASS_NAME);
	     pCenopeVertiInge.setCreateDate(date);
	     pCenopeVertiInge.setUpdateDate(date);
	     // The insert uses the same connection as the other inserts of the request and is not
	     // committed here.
	     pCenopeVertiInge.insert(theExecObject.getConnection());        
        
	     // Wrapped as a Long so it can go into the untyped List that getResult later casts back.
	     return new Long(pCenopeVertiInge.getIdVertiInge());
     }
}
