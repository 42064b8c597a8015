/*
 * Deletes one spill by id, but only when its state matches one of two allowed values.
 * executeBusiness validates the request, reads the spill id and calls deleteCenopeVeGe. That
 * method reads the record, compares its state with the two CenOpeShared values and deletes it. The
 * return value goes into the result, the connection is committed, and the result becomes the
 * business object that getResult hands back. A missing record or a refused state ends in a
 * CenBusinessRuleException with code -100, as do request, database and corrupted-register
 * failures.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenopeVegeVertidos;
import com.cydenex.ocen.operacion.servlets.CenOpeVeGeDeleteSpillsRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeVeGeDeleteSpillsResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeVeGeDeleteSpillsRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeVeGeDeleteSpillsResult;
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
import isf.util.log.Log;

import java.sql.SQLException;
import java.util.ResourceBundle;

/**
 * CenOpeVeGeSpillDelete: Service class.
 */

public class CenOpeVeGeSpillDelete extends CenOpeStandardService
{

    /**
     * Error code given to every CenBusinessRuleException raised in this class.
     */
    private static final int _ERROR_BUSSINES_CODE = -100;
  
    /*************************************************************************
     * Uses the ObjectAnalyzer class.
     *************************************************************************/
    public String toString()
    {
        return ObjectAnalyzer.toString(this, false, true);
    }

    public Result getResult(ExecuteObject theExecObject) throws
            CenBusinessRuleException
    {
        
        // Must follow a successful executeBusiness, which sets the business object only after the
        // commit returns.
        Result result = (Result)theExecObject.getBusinessObject();

        return result;
    }

    //------------------------------------------------------------------------
    public void executeBusiness(ExecuteObject theExecObject) throws
            CenBusinessRuleException
    {
        
        
        ICenOpeVeGeDeleteSpillsResult               result = null;
        ResourceBundle                              errBundle = null;
        ICenOpeVeGeDeleteSpillsRequest.SpillDel      theSpill = null;
        Long                                        idVertido = null;

        // The bundle is read before the try so that every catch branch can build its message from
        // it.
        errBundle = theExecObject.getBundle();

        try
        {


            result = new CenOpeVeGeDeleteSpillsResultDOMImpl();

            CenOpeVeGeDeleteSpillsRequestDOMImpl   request = 
                (CenOpeVeGeDeleteSpillsRequestDOMImpl) theExecObject.getRequest();
            // Validation precedes the lookup, so a request with missing fields fails before the
            // database is read.
            request.validateMandatoryFields();

            theSpill = request.getSpillDel();

            // The id stays a Long because deleteCenopeVeGe and CenopeVegeVertidos.read take it in
            // that form.
            idVertido = theSpill.getIdVertido();

            // Any exception thrown inside deleteCenopeVeGe leaves before the commit below, so a
            // refused or failed delete is never committed here.
            long rs = deleteCenopeVeGe(theExecObject, idVertido);
            // Whenever deleteCenopeVeGe returns normally its value is 1, so a successful delete
            // always reports 1.
            result.setReturn(rs);

            // Commit goes straight through the connection, and the business object is set only if
            // the commit succeeds.
            theExecObject.getConnection().commit();

            theExecObject.setBusinessObject(result);
            
                        
        }
        catch(InvalidRequest ire){
            // A malformed request is reported under the missing-field key, the same as
            // MissingMandatoryFieldException below.
            throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, "MissingMandatoryFieldInRequestXML", 
                    ((CenOpeResourceBundle)errBundle).getString("MissingMandatoryFieldInRequestXML"));
        }
        catch (SQLException ex) {
        // The SQL error text is passed as a message argument, which needs the CenOpeResourceBundle
        // cast to reach getString with arguments.
        Object errores[] = {ex.toString()};
        throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE,
                                   "ErrorWhileOperatingDatabase",
      ((CenOpeResourceBundle)errBundle).getString("ErrorWhileOperatingDatabase", errores));
       }
        catch(MissingMandatoryFieldException mmfe) 
        {
        throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, "MissingMandatoryFieldInRequestXML", 
        ((CenOpeResourceBundle)errBundle).getString("MissingMandatoryFieldInRequestXML"));
        }
         catch(InvalidValueFormatException ivfe){
          throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, 
          "InvalidRequestXMLFormat",
          ((CenOpeResourceBundle)errBundle).getString("InvalidRequestXMLFormat"));

         }
        catch(InvalidResult ir){
            String sKey = "InvalidXMLFormat";
            // Unlike the request-side branches, this message comes from getBundleValue and is
            // passed through String_helper.format with 1.
            String sMessage = 
            String_helper.format(theExecObject.getBundleValue("InvalidXMLFormat"),1);
            throw Exception_helper.convertToCenBusinessRuleException(ir,_ERROR_BUSSINES_CODE,
             "InvalidXMLFormat",sMessage);
        }
        catch(BusinessRuleException bre){
       // The framework's error description fills both the key and the message.
       throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE,bre.getErrorDescription(),
       bre.getErrorDescription());
        }
       catch(GcgcCorruptedRegisterException gcre){
            String KEY = "CorruptedRegister";
            String MESSAGE = theExecObject.getBundleValue(KEY);
            throw Exception_helper.convertToCenBusinessRuleException(gcre,_ERROR_BUSSINES_CODE,
                KEY,MESSAGE);
       }

    }



    //------------------------------------------------------------------------
    private static long deleteCenopeVeGe( ExecuteObject theExecObject, Long idVertido )
    throws CenBusinessRuleException, SQLException, GcgcCorruptedRegisterException {
      // Starts at 1 and is returned only on the path that deletes, because both other branches
      // throw.
      long                    lres = 1;
      CenopeVegeVertidos          pCenopeVegeVertidos = null;

    //get the spill..
    pCenopeVegeVertidos = CenopeVegeVertidos.read(
     theExecObject.getConnection(), idVertido);

      // A null read means no spill with this id exists, which is handled in the outer else.
      if( pCenopeVegeVertidos != null ){
        // test if the spill state is correct
         if(pCenopeVegeVertidos.getIdVegeEstado() == CenOpeShared.getOpeVegeEstadoBorrador() ||
         pCenopeVegeVertidos.getIdVegeEstado() == CenOpeShared.getOpeVegeEstadoValido() ) { // the spill can be deleted
           // Only a spill whose state equals getOpeVegeEstadoBorrador or getOpeVegeEstadoValido
           // reaches this delete; a state matching neither throws ErrorSpillState and deletes
           // nothing.
           pCenopeVegeVertidos.delete( theExecObject.getConnection() );
      }
       else {
          // A refused deletion is traced with its id before the exception is thrown.
          Log.getInstance().trace("Spill state associated isn't correct: "+idVertido);
          lres = 0;
          String sKey = "ErrorSpillState";
          throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE,
                                 "ErrorSpillState",
           theExecObject.getBundleValue("ErrorSpillState"));
      }
      }
      else {
        // A missing spill is reported under the ErrorDatabase key, not as a state error.
        Log.getInstance().trace("Spill not found: "+idVertido);
          String sKey = "ErrorDatabase";
          throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE,
                                 "ErrorDatabase",
           theExecObject.getBundleValue("ErrorDatabase"));
      }
      // Reached only after the delete call returns without an exception.
      return lres;
  } 
    
}
