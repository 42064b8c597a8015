/*
 * Writes edited configuration flags to stored rows. For each data object in the vector, it reads
 * the current row through the connection in the request header, copies in the flag and the
 * client's optimistic lock value, stamps the acting user and the system date, and updates the row.
 * One method does this for field configuration and the other for state configuration. Both turn
 * query-system failures into a business-rule error in the same way.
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

public class CenOpeInInConfigCamposHelper {

    private static String DB = "dbcenope";
    private static Log logInstance = Log.getInstance ();

    public CenOpeInInConfigCamposHelper() {
    }

    /**
     * Each vector element must be a CenOpeInInConfigCamposData, otherwise the cast throws
     * ClassCastException. Every row is read by id, then its flag, lock, user and update date are
     * overwritten before the update. False is returned if any update returns false. An empty
     * vector returns true.
     */
    public boolean updateInInConfigCampos(CenOpeRqHeaderData header, Vector vConfigCamposData, ResourceBundle errorBundle) throws BusinessRuleException, GcgcCorruptedRegisterException, SQLException{
    	
    	boolean bModif = true;
        
    	try 
		{            
    		
            CenOpeInInConfigCamposData configCamposData;
            // This instance is replaced by the row that read returns in each iteration, so the
            // values written always start from the stored row, not from the data object.
            CenopeIninConfigCampos configCamposPersistence =  new CenopeIninConfigCampos();
            
            for (int i=0; i< vConfigCamposData.size (); i++){
            	configCamposData = (CenOpeInInConfigCamposData) vConfigCamposData.elementAt (i);
            
            	configCamposPersistence = CenopeIninConfigCampos.read(header.getConn(), configCamposData.getIdIninConfigCampos());                           
            	configCamposPersistence.setIndObligatorio(configCamposData.getIndObligatorio());
                // The lock value comes from the client's data object, not from the row just read.
                configCamposPersistence.setOptimistLock(configCamposData.getOptimistLock());
                configCamposPersistence.setCodUsuarioAct("" + header.getUser ().getId ());
                configCamposPersistence.setFecHorActExtended(CenOpeComunHelper.getSystemDate(header));
                
                // On booleans, &= always evaluates update, so the remaining rows are still updated
                // after one returns false; the result stays true only if every update returned
                // true.
                bModif &= configCamposPersistence.update(header.getConn());
            }
            
        } 
        catch (GcqsQuerySystemException e) 
        {
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
            // Only GcqsQuerySystemException is converted here; SQLException and
            // GcgcCorruptedRegisterException propagate as thrown. errorBundle must be a
            // CenOpeResourceBundle, or the cast throws ClassCastException.
            throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("ErrorWhileOperatingDatabase"), -100);
        }
        
        return bModif;
    }

    /**
     * Follows the same loop as updateInInConfigCampos but against CenopeIninConfigEstados. The
     * elements are CenOpeInInConfigCamposData objects built by the Estado constructor, so
     * getIdIninConfigCampos holds the estado row id and getIndObligatorio carries the relatorio
     * flag. An empty vector returns true.
     */
    public boolean updateInInConfigEstados(CenOpeRqHeaderData header, Vector vConfigEstadosData, ResourceBundle errorBundle) throws BusinessRuleException, GcgcCorruptedRegisterException, SQLException{
    	
    	boolean bModif = true;
        
    	try 
		{            
    		
            CenOpeInInConfigCamposData configEstadosData;
            CenopeIninConfigEstados configEstadosPersistence =  new CenopeIninConfigEstados();
            
            for (int i=0; i< vConfigEstadosData.size (); i++){
            	configEstadosData = (CenOpeInInConfigCamposData) vConfigEstadosData.elementAt (i);
            
            	configEstadosPersistence = CenopeIninConfigEstados.read(header.getConn(), configEstadosData.getIdIninConfigCampos());                           
            	configEstadosPersistence.setIndRelatorio(configEstadosData.getIndObligatorio());
                configEstadosPersistence.setOptimistLock(configEstadosData.getOptimistLock());
                configEstadosPersistence.setCodUsuarioAct("" + header.getUser ().getId ());
                configEstadosPersistence.setFecHorActExtended(CenOpeComunHelper.getSystemDate(header));
                
                bModif &= configEstadosPersistence.update(header.getConn());
            }
            
        } 
        catch (GcqsQuerySystemException e) 
        {
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
            throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("ErrorWhileOperatingDatabase"), -100);
        }
        
        return bModif;
    }
}
