package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.helper.CenCeiComunHelper;
import com.cydenex.ocen.operacion.helper.CenOpeCeiParTemHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.servlets.CenOpeCeiParTemGruUpdateRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeCeiParTemGruUpdateResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeCeiParTemGruUpdateRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeCeiParTemGruUpdateResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Result;
import isf.util.log.Log;

import java.sql.Timestamp;

/**
 * CenOpeCeiParTemGruUpdate Service
 * 
 */
public class CenOpeCeiParTemGruUpdate extends CenOpeStandardService
{

   // Error code of business rules
   private static final int _ERROR_BUSINESS_CODE = -100;

   /**
    * Used as the format argument for the InvalidRequestXMLFormat message when an InvalidRequest is
    * caught.
    */
   private static final int _INPUT = 0;

   public String toString()
   {
      return ObjectAnalyzer.toString(this, false, true);
   }

   /**
    * implement business logic.<br>
    * This method calls a method which converts request, result and
    * mandatory field exceptions into business rule exceptions<br>
    */

   public void executeBusiness(ExecuteObject object)
       throws CenBusinessRuleException
   {
       executeBusinessImpl(object);
   }
   
   /**
    * Implements business logic.
    * @param object ExecuteObject for logic execution.
    * @throws CenBusinessRuleException callback Business Rule Exception.
    */
   private void executeBusinessImpl(ExecuteObject object)
       throws CenBusinessRuleException
   {
       // IN/OUT variables
       CenOpeCeiParTemGruUpdateRequestDOMImpl request = (CenOpeCeiParTemGruUpdateRequestDOMImpl) object.getRequest();

       //Get current log instance
       Log logInstance = Log.getInstance();

       // Every step below runs inside this try, and object.commit() is reached only after the
       // deletions, modifications and insertions have all finished. Any exception skips the
       // commit, so a failure partway through never reaches the commit call.
       try
       {

           ICenOpeCeiParTemGruUpdateResult result =
               new CenOpeCeiParTemGruUpdateResultDOMImpl();

           // EnS: Validate mandatory fields
           request.validateMandatoryFields();

           CenOpeRqHeaderData header =
               new CenOpeRqHeaderData(
                   object.getRequest(),
                   object.getConnection(),
                   object.getBundle(),
               	   logInstance);

           // EnS: Is it a copy or update operation ?
           String codAction = request.getCodAccServ();
           // This element id drives the copy check, the group-type lookup and every insert or
           // update below.
           long idSecEle = request.getIdSecuencialElementos();
           // A null action code would throw a NullPointerException here, which none of the catch
           // blocks below handles. The copy checks run only for the copy action; any other code is
           // treated as an update.
           if (codAction.equals(CenCeiShared.getCodAccServJavaCopiar()))
           {
               // EnS for a copy action validate that the XML is well constructed:
               // validates that there are no parameters to modify or remove
               validateXMLForCopy(header, request);
               // validate the target temporary structure before copying
               CenOpeCeiParTemHelper.validateTempBeforeCopy(header, idSecEle);

           }
           // EnS:  based on original element temporary structure 
           //		get gru type Element ( Cod type)
           String codTipGru =
               CenCeiComunHelper.obtainCodTipoGrupo(header, idSecEle);

           // EnS global parameter class for new parameters is the temporary class
           String codParCla = CenCeiShared.getCodEleClaTemporal();

           // EnS Deletion list
           ICenOpeCeiParTemGruUpdateRequest.LisParBorra lisParBorra =
               request.getLisParBorra();
           for (int iDel = 0; iDel < lisParBorra.getParCount(); iDel++)
           {
               ICenOpeCeiParTemGruUpdateRequest.LisParBorra.Par par =
                   lisParBorra.getPar(iDel);
               // EnS get data from list
               long idParTem = par.getIdParTem();
               // The lock value from the request is passed to the delete call unchanged.
               long optLock = par.getOptimistLock();

               // EnS verify if element can be deleted
               if (CenOpeCeiParTemHelper.validateBeforeDelete(header, idParTem))
               {
                   CenOpeCeiParTemHelper.deleteParTem(header, idParTem, optLock);
               }
           }

           // EnS: Modification list
           ICenOpeCeiParTemGruUpdateRequest.LisParModi parModiList =
               request.getLisParModi();
           ICenOpeCeiParTemGruUpdateResult.LisParModi listParModiResult =
               new ICenOpeCeiParTemGruUpdateResult.LisParModi();
           // The list is attached to the result before the loop fills it, so any entries added
           // below appear in the output.
           result.setLisParModi(listParModiResult);
           for (int iMod = 0; iMod < parModiList.getParCount(); iMod++)
           {
               ICenOpeCeiParTemGruUpdateRequest.LisParModi.Par parModi =
                   parModiList.getPar(iMod);

               ICenOpeCeiParTemGruUpdateResult.LisParModi.Par parModiResult =
                   new ICenOpeCeiParTemGruUpdateResult.LisParModi.Par();
               // The entry is added to the result list before it is filled. This keeps the result
               // order the same as the request order, and the entry is completed further down in
               // place.
               listParModiResult.addPar(parModiResult);

               // EnS get data from list and build result list
               Long idParTem = null;
               Long codUnidad = null;
               // EnS get idPartem
               idParTem = parModi.getIdParTem();
               // EnS get optimistLock
               long optLock = parModi.getOptimistLock();

               // EnS get parGen data from list - GenId or : Cod, Descrip
               long idParGen;
               // An explicit general-parameter id takes priority. Only when it is absent is the id
               // resolved from code and description, using the temporary class and the group type.
               if (parModi.getIdParGen() != null)
               {
                   idParGen = parModi.getIdParGen().longValue();
               }
               else
               {
                   //EnS Get data from list
                   String codParGen = parModi.getCodParGen();
                   String desParGen = parModi.getDesParGen();
                   //EnS Get idParGen
                   idParGen = CenCeiComunHelper.obtainIdParGen(header, codParGen, desParGen, codParCla, codTipGru);
               }

               // EnS get IdMaster
               long idParTipMas = parModi.getIdParTipMas();
               // EnS get CodUnidad
               codUnidad = parModi.getCodUnidad();

               // Insert or update data in Table
               long[] stResultMod =
                   CenOpeCeiParTemHelper.insertUpdateParTem(
                       header,
                       idSecEle,
                       idParTem,
                       optLock,
                       idParGen,
                       idParTipMas,
                       codUnidad);

               // Index 0 of the returned array is the parameter id and index 1 is the new
               // optimistic lock. Both are echoed back to the caller.
               idParTem = new Long(stResultMod[0]);
               long optLockNew = stResultMod[1];

               // EnS Set result - output params idParTem & optLock
               parModiResult.setIdParTem(idParTem);
               parModiResult.setOptimistLock(new Long(optLockNew));
           }

           // EnS: list of New Elements
           ICenOpeCeiParTemGruUpdateRequest.LisParNue parNewList =
               request.getLisParNue();
           ICenOpeCeiParTemGruUpdateResult.LisParNue listParNewResult =
               new ICenOpeCeiParTemGruUpdateResult.LisParNue();
           // The result list is attached even when the request list is empty, so the output always
           // carries both lists.
           result.setLisParNue(listParNewResult);

           for (int iNew = 0; iNew < parNewList.getParCount(); iNew++)
           {
               ICenOpeCeiParTemGruUpdateRequest.LisParNue.Par parNew =
                   parNewList.getPar(iNew);

               ICenOpeCeiParTemGruUpdateResult.LisParNue.Par parNewResult =
                   new ICenOpeCeiParTemGruUpdateResult.LisParNue.Par();
               listParNewResult.addPar(parNewResult);

               // EnS get data from list and build result list
               // EnS idParTem unset and optLock always 0 for new parameters
               Long idParTem = null;
               Long codUnidad = null;
               // New parameters go through the same insertUpdateParTem call as modifications. Only
               // the null id and the zero lock set them apart, so both values must stay as they
               // are.
               long optLock = 0;

               // EnS get parGen data from list - GenId or : Cod, Descrip
               long idParGen;
               if (parNew.getIdParGen() != null)
               {
                   idParGen = parNew.getIdParGen().longValue();
               }
               else
               {
                   //EnS get Cod and Name of gen parameter
                   String codParGen = parNew.getCodParGen();
                   String desParGen = parNew.getDesParGen();
                   //EnS Get idParGen
                   idParGen = CenCeiComunHelper.obtainIdParGen(header, codParGen, desParGen, codParCla, codTipGru);
               }

               // EnS get IdMaster
               long idParTipMas = parNew.getIdParTipMas();
               // EnS get CodUnidad
               codUnidad = parNew.getCodUnidad();

               // Insert new data in Table
               long[] stResultNew =
                   CenOpeCeiParTemHelper.insertUpdateParTem(
                       header,
                       idSecEle,
                       idParTem,
                       optLock,
                       idParGen,
                       idParTipMas,
                       codUnidad);

               //	EnS get idParTem and optlock 
               idParTem = new Long(stResultNew[0]);
               long optLockNew = stResultNew[1];

               // EnS Set result - output params idParTem & optLock
               parNewResult.setIdParTem(idParTem);
               parNewResult.setOptimistLock(new Long(optLockNew));
           }

           // EnS set output object
           object.setBusinessObject(result);

           // EnS commit
           object.commit();
       }
       catch (InvalidRequest e)
       {
    	   e.printStackTrace();
    	   //Write Stack Trace info in Log        												
		   logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");

           String Key = "InvalidRequestXMLFormat";
           // Only this message is formatted with _INPUT. The other handlers use the bundle text as
           // it stands.
           String MESSAGE =
               String_helper.format(
                   object.getBundleValue(Key),
                   new Integer(_INPUT));
           throw Exception_helper.convertToCenBusinessRuleException(
               e,
               _ERROR_BUSINESS_CODE,
               Key,
               MESSAGE);
       }
       catch (InvalidResult e)
       {
    	   e.printStackTrace();
		   //Write Stack Trace info in Log        												
		   logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");


           String KEY = "InvalidXMLFormat";
           String MESSAGE = object.getBundleValue(KEY);
           throw Exception_helper.convertToCenBusinessRuleException(
               e,
               _ERROR_BUSINESS_CODE,
               KEY,
               MESSAGE);
       }
       catch (MissingMandatoryFieldException e)
       {
    	   e.printStackTrace();
		   //Write Stack Trace info in Log        												
		   logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");

           String KEY = "MissingMandatoryFieldInRequestXML";
           String MESSAGE = object.getBundleValue(KEY);
           throw Exception_helper.convertToCenBusinessRuleException(
               e,
               _ERROR_BUSINESS_CODE,
               KEY,
               MESSAGE);
       }
       catch (InvalidValueFormatException e)
       {
    	   e.printStackTrace();
		   //Write Stack Trace info in Log        												
		   logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");

           String KEY = "InvalidRequestXMLFormat";
           String MESSAGE = object.getBundleValue(KEY);
           throw Exception_helper.convertToCenBusinessRuleException(
               e,
               _ERROR_BUSINESS_CODE,
               KEY,
               MESSAGE);
       }
       catch (CenBusinessRuleException e)
       {
    	   e.printStackTrace();
		   //Write Stack Trace info in Log        												
		   logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");

           // Business rule exceptions are logged and then rethrown unchanged. The other caught
           // types are converted with _ERROR_BUSINESS_CODE and a bundle key.
           throw e;

       }
   }

   public Result getResult(ExecuteObject object)
       throws CenBusinessRuleException
   {
       // This returns whatever executeBusiness stored with setBusinessObject, cast to Result.
       Result result = (Result) object.getBusinessObject();

       // EnS return business object
       return result;
   }

/**
* Verify if the XML is a copy XML.
* A copy XML can't have neither delete  tags or modification tags.
* @param header Request header data.
* @param rq  XML Request
* @return true if the XML is a valid copy XML; otherwise an exception is thrown
* @throws InvalidRequest, CenBusinessRuleException.
 */
   private static boolean validateXMLForCopy(CenOpeRqHeaderData header,CenOpeCeiParTemGruUpdateRequestDOMImpl rq)
       throws InvalidRequest, CenBusinessRuleException
   {
       boolean bValid = true;

       //Verify that the request is a copy request
       //a copy must have no delete or modification tags

       //EnS Get list of elements to modification
       if (rq.getLisParModi().getParCount() > 0)
       {
           // Both lists are checked before throwing, so one exception covers either kind of
           // offending entry.
           bValid = false;
       }

       //EnS Get list of elements to delete
       if (rq.getLisParBorra().getParCount() > 0)
       {
           bValid = false;
       }

       //EnS validate copy
       if (!bValid)
       {
           //EnS throw exception InvalidRequestXMLFormat Exception
           String KEY = "InvalidRequestXMLFormat";
           // The copy validation never returns false. It either returns true or throws, so a copy
           // request that carries modification or deletion entries stops here before anything is
           // written.
           throw CenCeiComunHelper.getCeiExceptionWarning(
               header.getErrBundle(),
               KEY,
               null);
       }

       return bValid;

   }
}
