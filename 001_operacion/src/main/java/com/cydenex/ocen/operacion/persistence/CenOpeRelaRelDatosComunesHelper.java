/*
 * Writes common-data links for event-activity relations through the CenopeRelaRelDatosComunes
 * persistence class, on the request header's connection. Each row copies the ids and the
 * obligatory flag from a CenOpeRelaRelDatosComunesData, and is stamped with the header user's id
 * and the system date from CenOpeComunHelper. An update deletes every row of one relation and then
 * inserts the given list again. Failures are logged with the current time and rethrown as
 * BusinessRuleException with code -100, using an error bundle that must be a CenOpeResourceBundle
 * for the cast to succeed.
 */
package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ResourceBundle;
import java.util.Vector;

public class CenOpeRelaRelDatosComunesHelper
{
    
	Log logInstance = Log.getInstance();
		
   public boolean insertRelaRelDatosComunes(CenOpeRqHeaderData header,CenOpeRelaRelDatosComunesData datosComunesData, ResourceBundle errorBundle) throws BusinessRuleException
   {
      
	   boolean bInsert=false;

      CenopeRelaRelDatosComunes datosComunesPersistence=null;
      
      try
      {
         datosComunesPersistence=new CenopeRelaRelDatosComunes();
        
         datosComunesPersistence.setIdRelaEvAct(datosComunesData.getIdRelaEvAct());
         datosComunesPersistence.setIdRelaDatosComunes(datosComunesData.getIdRelaDatosComunes());
         datosComunesPersistence.setIndObligatorio(datosComunesData.getIndObligatorio());
		 // Concatenating onto an empty string turns the user id into its text form, whatever its
		 // type.
		 datosComunesPersistence.setCodUsuarioAct(new String("")+header.getUser().getId());
		 datosComunesPersistence.setFecHorActExtended(CenOpeComunHelper.getSystemDate(header));
		 
		 // Returns whatever the persistence insert reports; nothing here commits or rolls back,
		 // which is left to the owner of header.getConn().
		 bInsert=datosComunesPersistence.insert(header.getConn());

         return(bInsert);
      }
      catch(SQLException e)
      {
         // The SQL error text fills the message's placeholder, while the query-system branch below
         // uses the same key with no argument.
         Object[] errores={e.toString()};
         logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+e.toString()+"]");
         throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase",errores),-100);
      } 
      catch (GcqsQuerySystemException e) 
      {
         logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+e.toString()+"]");
         throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase"),-100);
      }
   }

   public boolean insertRelaRelDatosComunesMultiple(CenOpeRqHeaderData header,CenOpeRelaRelDatosComunesData datosComunesData, ResourceBundle errorBundle) throws BusinessRuleException
   {
      
       boolean bInsert=false;

      CenopeRelaRelDatosComunes datosComunesPersistence=null;
      
      try
      {
        // Each element is a String id, as setvIdRelaEvAct stores them, and is parsed with new
        // Long. A non-numeric entry throws NumberFormatException, which none of the catches here
        // handle.
        Vector vLista=datosComunesData.getvIdRelaEvAct();
        if (vLista!=null)
        {
            for (int i=0;i<vLista.size();i++)
            {
                // A new persistence object is built per id, so the rows share the common-data id,
                // flag, user and date but not the relation id; for ids "4" and "9", two rows are
                // inserted.
                datosComunesPersistence=new CenopeRelaRelDatosComunes();
                datosComunesPersistence.setIdRelaEvAct(new Long((String)vLista.elementAt(i)));
                datosComunesPersistence.setIdRelaDatosComunes(datosComunesData.getIdRelaDatosComunes());
                datosComunesPersistence.setIndObligatorio(datosComunesData.getIndObligatorio());
                 datosComunesPersistence.setCodUsuarioAct(new String("")+header.getUser().getId());
                 datosComunesPersistence.setFecHorActExtended(CenOpeComunHelper.getSystemDate(header));
         
                 bInsert=datosComunesPersistence.insert(header.getConn());
            }
        }
         // Only the last insert's result is returned, and a null or empty list returns false
         // without touching the database.
         return(bInsert);
      }
      catch(SQLException e)
      {
         Object[] errores={e.toString()};
         logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+e.toString()+"]");
         throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase",errores),-100);
      } 
      catch (GcqsQuerySystemException e) 
      {
         logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+e.toString()+"]");
         throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase"),-100);
      } 
   }


   public boolean updateRelaRelDatosComunes(CenOpeRqHeaderData header,Vector vDatosComunesData,long idRelaEvAct, ResourceBundle errorBundle) throws BusinessRuleException
   {
   
	   boolean bInsert=true;
       String sWhere="";
        CenopeRelaRelDatosComunes datosComunesPersistence=null;
       int i=0;
      try
      {

        sWhere="ID_RELA_EV_ACT = " +idRelaEvAct;
           

            
        String sPersistenceClassName = "com.cydenex.ocen.operacion.persistence.CenopeRelaRelDatosComunes";
         // Removes every existing row for this relation before re-inserting, so the vector has to
         // hold the full desired set, not just the changes.
         CenOpePersistenceHelper.deleteObject(header.getConn(),sPersistenceClassName,sWhere);

		 // Stops at the first insert that reports false. A null or empty vector leaves bInsert
		 // true, so the call succeeds with all rows deleted.
		 while ((vDatosComunesData!=null)&&(i<vDatosComunesData.size())&&(bInsert))
		 {
         	CenOpeRelaRelDatosComunesData datosComunesData=(CenOpeRelaRelDatosComunesData)vDatosComunesData.elementAt(i);
			// Each row is inserted under the idRelaEvAct stored in its data object, not under the
			// parameter, so an item built with another relation id lands under that id. Failures
			// here already arrive as BusinessRuleException.
			bInsert=insertRelaRelDatosComunes(header,datosComunesData,errorBundle);
			i++;
		 }


         return(bInsert);
      }
      catch(SQLException e)
      {
         Object[] errores={e.toString()};
         logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+e.toString()+"]");
         throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase",errores),-100);
      } 
      catch (GcgcCorruptedRegisterException e) 
      {
         logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+e.toString()+"]");
         throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("RegisterWasModified"),-100);
      } 
      catch (CenOpeClassMethodBadUseException e) 
      {
         logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+e.toString()+"]");
         throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("TableAccessError"),-100);
      }
   }    
   
}
