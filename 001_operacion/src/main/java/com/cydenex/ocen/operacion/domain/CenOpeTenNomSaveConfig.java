/*
 * Replaces the stored CenopeTenNominales rows of one UPS with the rows listed in a request. It
 * first deletes every row whose ID_UPS equals the request's UPS id, then inserts one new row per
 * request element. For each element it returns the generated tension id, group number and
 * optimistic-lock value. All work runs on the ExecuteObject's connection and is committed once,
 * after the last insert. getResult returns the result object that executeBusinessImpl stored as
 * the business object.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenopeTenNominales;
import com.cydenex.ocen.operacion.servlets.CenOpeSaveConfigTenNominalesRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeSaveConfigTenNominalesResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeSaveConfigTenNominalesRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeSaveConfigTenNominalesResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.util.log.Log;

import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.List;

public class CenOpeTenNomSaveConfig extends CenOpeStandardService {

   private static Log logInstance = Log.getInstance();
   /**
    * Argument formatted into the InvalidXMLFormat bundle message for both request and result
    * format errors.
    */
   private static final int _INPUT = 0;
   /**
    * Error code given to every CenBusinessRuleException produced by the catch blocks below.
    */
   private static final int _ERROR_BUSSINES_CODE = -100;

   public String toString()
   {
       return ObjectAnalyzer.toString(this, false, true);
   }


   protected final void executeBusiness(ExecuteObject object) throws CenBusinessRuleException
   {
       executeBusinessImpl(object);
   }
   
   protected final Result getResult(ExecuteObject object) throws CenBusinessRuleException
   {
       // The cast holds because executeBusinessImpl stores a
       // CenOpeSaveConfigTenNominalesResultDOMImpl through setBusinessObject just before it
       // commits.
       Result result = (Result)object.getBusinessObject();
       return result;
   }

   private void executeBusinessImpl(ExecuteObject object) throws CenBusinessRuleException
   {
      try
      {
         CenOpeSaveConfigTenNominalesRequestDOMImpl rq = (CenOpeSaveConfigTenNominalesRequestDOMImpl)object.getRequest();
         CenOpeSaveConfigTenNominalesResultDOMImpl result = new CenOpeSaveConfigTenNominalesResultDOMImpl();

         ICenOpeSaveConfigTenNominalesRequest.Elementos.Elemento elem = null;
         ICenOpeSaveConfigTenNominalesResult.Elementos.Elemento resElem = null;
         ICenOpeSaveConfigTenNominalesResult.Elementos rElementos = new ICenOpeSaveConfigTenNominalesResult.Elementos();

         // Deleting before inserting makes the request a full replacement rather than an addition.
         // The delete uses the UPS id from the request header, while each insert takes IdUps from
         // its own element.
         deleteTenNominales(rq.getUps().getIdUps(), object);

         // With zero elements, every row of the UPS is deleted, and an empty Elementos list is
         // stored and committed.
         for(int i=0; i < rq.getElementos().getElementoCount(); i++)
         {
            elem = rq.getElementos().getElemento(i);
            resElem = insertTenNominales(elem, object);
            rElementos.addElemento(resElem);
         }
         result.setElementos(rElementos);

         object.setBusinessObject(result);
         // Commit is reached only when the delete and every insert have completed without
         // throwing. Any exception skips it and goes straight to the catch and finally blocks.
         object.commit();

      } catch (InvalidRequest e) {
         String strKey = "InvalidXMLFormat";
         String strMes = String_helper.format(object.getBundleValue(strKey), new Integer(_INPUT));
         throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, strKey, strMes);
      } catch (InvalidResult e) {
         String strKey = "InvalidXMLFormat";
         String strMes = String_helper.format(object.getBundleValue(strKey), new Integer(_INPUT));
         throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, strKey, strMes);
      } catch( SQLException e ) {
         logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
         String  strKey = "ErrorWhileOperatingDatabase";
         String  strMes = object.getBundleValue(strKey);
         throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, strKey, strMes);
      } catch (GcgcCorruptedRegisterException e) {
         logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
         String  strKey = "CorruptedRegister";
         String  strMes = object.getBundleValue(strKey);
         throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, strKey, strMes);
      } finally {

         // Runs on every path, including after a successful commit. On failure it is reached
         // without a commit.
         object.rollback();
      }
   }

   /**
    * Loads all rows of the UPS through a where clause built by concatenating the numeric id, then
    * deletes them one by one on the shared connection. A null search result means there is nothing
    * to delete. The deletes stay uncommitted until the caller commits.
    */
   private static void deleteTenNominales(long lIdUps, ExecuteObject object) throws SQLException, CenBusinessRuleException, GcgcCorruptedRegisterException
   {
      CenopeTenNominales pTenNom = null;

      List vTenNominales = CenopeTenNominales.search(object.getConnection(), "ID_UPS = " + lIdUps, "");

      if( vTenNominales != null )
      {
         for(int i=0; i < vTenNominales.size(); i++)
         {
            pTenNom = (CenopeTenNominales)vTenNominales.get(i);
            pTenNom.delete(object.getConnection());
         }
      }
   }

   /**
    * newId assigns the key before insert, and the audit fields are set from the current time and
    * the requesting user's id as text. The returned element is read from the persisted object
    * after insert, so IdTension and OptimistLock carry whatever values newId and insert left on
    * it.
    */
   private static ICenOpeSaveConfigTenNominalesResult.Elementos.Elemento insertTenNominales(ICenOpeSaveConfigTenNominalesRequest.Elementos.Elemento elem, ExecuteObject object) throws CenBusinessRuleException, SQLException, InvalidRequest, InvalidResult
   {
       ICenOpeSaveConfigTenNominalesResult.Elementos.Elemento rElem = null;
       CenopeTenNominales pTenNom = new CenopeTenNominales();
       pTenNom.newId(object.getConnection());
       pTenNom.setIdUps(elem.getIdUps());
       pTenNom.setIdSecuencialElementos(elem.getIdSecuencialElementos());
       pTenNom.setValorBaja(elem.getValorBaja());
       pTenNom.setB3(elem.getB3());
       pTenNom.setNumGrupo(elem.getNumGrupo());
       pTenNom.setFecHorActExtended(new Date(System.currentTimeMillis()));
       pTenNom.setCodUsuarioAct(Long.toString(object.getRequest().getUser().getId()));
       pTenNom.insert(object.getConnection());

       rElem = new ICenOpeSaveConfigTenNominalesResult.Elementos.Elemento();
       rElem.setIdTension(new Long(pTenNom.getIdTension()));
       rElem.setNumGrupo(new Long(pTenNom.getNumGrupo()));
       rElem.setOptimistLock(new Long(pTenNom.getOptimistLock()));
       return rElem;
   }
}
