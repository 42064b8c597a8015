/*
 * Writes configuration-parameter rows through CenopeRelaConfigParam and treats NUM_ORDEN as a
 * position. Inserts append after the current maximum, a delete shifts every higher order down by
 * one, and reordering writes caller-given orders back row by row. Each method takes a
 * CenOpeRelaConfigParamData filled by one of its request constructors and uses the header's
 * connection, user id and system date. Database failures become a BusinessRuleException with code
 * -100 and a message from the error bundle, which is cast to CenOpeResourceBundle. A separate
 * static method reduces a measure list to one entry per measure code.
 */
package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsValuesData;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.util.CenOpeSortDateMeasures;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.ResourceBundle;
import java.util.Vector;

public class CenOpeRelaConfigParamHelper 
{
  
  private static Log logInstance = Log.getInstance();

  
  public CenOpeRelaConfigParamHelper()
  {
  }

  /**
   * insertConfigParam.
   *
   * @return id of the last inserted record
   */  
   public long insertConfigParam(CenOpeRqHeaderData header , CenOpeRelaConfigParamData configParamData, ResourceBundle errorBundle)
                                throws BusinessRuleException
  {
    boolean bInsert = false;
    CenopeRelaConfigParam configParamPersistence = null;
    Vector              vDatos = null;
    int           iTam = 0;
    Date          dFecHorAct = null;
    
    try
    {
        // The system date is fetched once, so every row written in one call gets the same update
        // timestamp.
        dFecHorAct = CenOpeComunHelper.getSystemDate(header);
        vDatos = configParamData.getDatos();
        if (vDatos != null)
            iTam = vDatos.size();
        else
            iTam = 0;
            
        for(int i=0; i<iTam; i++)
        {
            CenOpeRelaConfigParamData._Data data = (CenOpeRelaConfigParamData._Data)vDatos.elementAt(i);
            configParamPersistence = new CenopeRelaConfigParam();
            
            // Each row draws its own id through newId before the insert. The id of the last row of
            // the loop is what the method returns.
            configParamPersistence.newId(header.getConn());
            configParamPersistence.setNumMinPerMedida(data.getNumMinPerMedida());        
            configParamPersistence.setCodInstalacion(data.getCodInstalacion());        
            long numOrden=0;
            // The maximum is read again for each element, after the previous element was inserted,
            // so a batch continues the sequence. With a current maximum of 4, two elements get 5
            // and 6. On an empty table the Double is null and the first order is 1.
            Double dAux = (Double) CenopeRelaConfigParam.maxByCriteria( header.getConn(),"","NUM_ORDEN" );         
            if ( dAux!= null)
            {
                numOrden=dAux.longValue();
            }
            numOrden+=1;
            configParamPersistence.setNumOrden(numOrden);
            configParamPersistence.setCodParametroPi(data.getCodParametroPi());        
            configParamPersistence.setCodUnidad(data.getCodUnidad());        
            configParamPersistence.setCodUsuarioAct("" + header.getUser().getId());
            configParamPersistence.setFecHorActExtended(dFecHorAct);
            bInsert = configParamPersistence.insert(header.getConn());
        }
    }
    catch(SQLException e)
    {      
        // The SQL error text is passed as a message argument. The query-system branch below uses
        // the message without arguments.
        Object [] errores = { e.toString() };
        logInstance.error( "["  + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" +  e.toString() + "]"); 
        throw new BusinessRuleException( ((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase",errores),
                                         -100L);       
    }
    catch(GcqsQuerySystemException e) 
    {      
        logInstance.error( "["  + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" +  e.toString() + "]"); 
        throw new BusinessRuleException( ((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase"), -100L);       
    }
    
	return configParamPersistence.getIdRelaConfigParam();
	
  }


  
   /**
    * Builds the same CenopeRelaConfigParam objects as insertConfigParam but returns them unsaved,
    * in input order, stamped with the caller's date. A null or empty list returns an empty Vector
    * without querying the table.
    */
   public Vector insertTmpConfigParam(CenOpeRqHeaderData header , CenOpeRelaConfigParamData configParamData, Date dFecHorAct, ResourceBundle errorBundle)
                                throws BusinessRuleException
  {
    boolean bInsert = false;
    CenopeRelaConfigParam configParamPersistence = null;
    Vector              vDatos = null;
    int           iTam = 0;
    Vector        vResul = new Vector();
    
    try
    {
        vDatos = configParamData.getDatos();
        if (vDatos != null)
            iTam = vDatos.size();
        else
            iTam = 0;
            
        // Nothing is inserted in this method, so the table's maximum is read once and each
        // element's index is added to count the earlier elements of this batch.
        long numOrdenMax=0;
        if (iTam > 0)
        {
            Double dAux = (Double) CenopeRelaConfigParam.maxByCriteria( header.getConn(),"","NUM_ORDEN" );         
            if ( dAux!= null)
            {
                numOrdenMax=dAux.longValue();
            }
        }
        for(int i=0; i<iTam; i++)
        {
            CenOpeRelaConfigParamData._Data data = (CenOpeRelaConfigParamData._Data)vDatos.elementAt(i);
            configParamPersistence = new CenopeRelaConfigParam();
            
            // Ids are still drawn through newId on the connection even though these rows are not
            // inserted here.
            configParamPersistence.newId(header.getConn());
            configParamPersistence.setNumMinPerMedida(data.getNumMinPerMedida());        
            configParamPersistence.setCodInstalacion(data.getCodInstalacion());        
            // Orders follow the single maximum read above. With a maximum of 7, three elements get
            // 8, 9 and 10.
            configParamPersistence.setNumOrden(numOrdenMax+1+i);
            configParamPersistence.setCodParametroPi(data.getCodParametroPi());        
            configParamPersistence.setCodUnidad(data.getCodUnidad());        
            configParamPersistence.setCodUsuarioAct("" + header.getUser().getId());
            configParamPersistence.setFecHorActExtended(dFecHorAct);
            vResul.addElement(configParamPersistence);
        }
    }
    catch(SQLException e)
    {      
        Object [] errores = { e.toString() };
        logInstance.error( "["  + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" +  e.toString() + "]"); 
        throw new BusinessRuleException( ((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase",errores),
                                         -100L);       
    }

    
	return vResul;
	
  }
  
    /**
     * Reduces measures to one per measure code. Consecutive entries with the same code form a
     * group, each group is sorted by the natural order of CenOpeSortDateMeasures, and only the
     * group's last element is kept. Groups split only where the code changes between neighbours,
     * so the input must be ordered by code for each code to yield a single entry. A null or empty
     * list gives an empty result.
     */
    public static ArrayList sortAndFilterMeasures(ArrayList vMedidas)
    {
        int                 iTam=0;
        int                  k = 0;
        CenBdiMeasureReadingsValuesData cMedida = null, cMedidaAct = null;
        CenOpeSortDateMeasures          measureDataSort = null;
        ArrayList                       vArrayMedidasSort = new ArrayList(),
                                        vArrayResul = new ArrayList();

        if (vMedidas != null)
        {
            iTam = vMedidas.size();
            
            for (k = 0; k < iTam; k++)
            {
                cMedidaAct = (CenBdiMeasureReadingsValuesData) vMedidas.get(k);
                    
                 if (k > 0)
                 { // me informa el primer valor del nuevo array
                    // A code change closes the group gathered so far. For k above 0, cMedida holds
                    // the previous element, because it is set at the end of every pass.
                    if (cMedida.getMeasureCode() != cMedidaAct.getMeasureCode())
                    {
                        Collections.sort(vArrayMedidasSort);
                        vArrayResul.add( ((CenOpeSortDateMeasures)vArrayMedidasSort.get(vArrayMedidasSort.size() - 1)) );
                        vArrayMedidasSort = null;
                        vArrayMedidasSort = new ArrayList();
                    }
                 }
                    
                // Each entry keeps the code, the measure time in milliseconds and the value
                // string. The _INI constant and the two zeros are the same for every entry.
                measureDataSort = new CenOpeSortDateMeasures(cMedidaAct.getMeasureCode(),cMedidaAct.getMeasureDate().getTime(), CenOpeSortDateMeasures._INI, 0, 0, cMedidaAct.getValueString());
                vArrayMedidasSort.add(measureDataSort);
                cMedida = cMedidaAct;    
                Log.getInstance().trace("La fecha de la medida es [" + cMedida.getMeasureDate().toString() + "] \r\n"); 
            }

            // The last group has no following code change, so it is flushed here. For codes A, A,
            // B, the loop emits the A entry and this step emits the B entry.
            if (vArrayMedidasSort.size() > 0)
            {   
                Collections.sort(vArrayMedidasSort);
                vArrayResul.add( ((CenOpeSortDateMeasures)vArrayMedidasSort.get(vArrayMedidasSort.size() - 1)) );
            }
        }    
        
        return vArrayResul;
}   


  /**
   * updateConfigParam.
   *
   * @return result of the update
   */  
   public boolean updateConfigParam(CenOpeRqHeaderData header, CenOpeRelaConfigParamData configParamData, ResourceBundle errorBundle)
                                    throws BusinessRuleException
  {
    boolean bModif = true;
    Vector  vDatos = null;

    try
    {
       vDatos = configParamData.getDatos();
       // Uses only the first record, matching the single record built from a modify request. An
       // empty Vector fails here with ArrayIndexOutOfBoundsException, which is not caught.
       CenOpeRelaConfigParamData._Data data = (CenOpeRelaConfigParamData._Data)vDatos.elementAt(0);
       CenopeRelaConfigParam configParamPersistence = new CenopeRelaConfigParam();
       
	   configParamPersistence.setIdRelaConfigParam(data.getIdRelaConfigParam());
       configParamPersistence.setNumMinPerMedida(data.getNumMinPerMedida());        
       configParamPersistence.setCodInstalacion(data.getCodInstalacion());        
       configParamPersistence.setNumOrden(data.getNumOrden());        
       configParamPersistence.setCodParametroPi(data.getCodParametroPi());        
       configParamPersistence.setCodUnidad(data.getCodUnidad());        
       // Every column is overwritten from the request, including the lock value the client last
       // read.
       configParamPersistence.setOptimistLock(data.getOptimistLock());
       configParamPersistence.setCodUsuarioAct("" + header.getUser().getId());
      
       configParamPersistence.setFecHorActExtended(CenOpeComunHelper.getSystemDate(header));
       // bModif takes update's result. Any caught exception leaves the method through a
       // BusinessRuleException instead of returning.
       bModif = configParamPersistence.update(header.getConn());
    }
    catch(SQLException e) 
	{      
        Object [] errores = { e.toString() };
        logInstance.error( "["  + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" +  e.toString() + "]"); 
	    throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase",errores), -100L);       
	}
	catch(GcgcCorruptedRegisterException e)    
	{      
        // A GcgcCorruptedRegisterException from update is reported as RegisterWasModified rather
        // than as a database error.
        logInstance.error( "["  + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" +  e.toString() + "]"); 
		throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("RegisterWasModified"), -100L);         
    }
    catch(GcqsQuerySystemException e) 
	{      
        logInstance.error( "["  + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" +  e.toString() + "]"); 
		throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase"), -100L);       
	}

    return bModif;
  }
  
  
  
  
  

  /**
   * updateOrderConfigParam.
   *
   * @return result of the last update
   *             
   */  
   public boolean updateOrderConfigParam(CenOpeRqHeaderData header, Vector vConfigParamData, ResourceBundle errorBundle)
                                    throws BusinessRuleException
  {
    // Holds only the latest update's result, so the earlier rows' results are not returned. With
    // an empty Vector the loop does not run and true is returned.
    boolean              bModif = true;
    Vector               vDatos = null;
    CenopeRelaConfigParam configParamPersistence = null;
    CenOpeRelaConfigParamData configParamData = null;

    try
    {
       configParamPersistence = new CenopeRelaConfigParam();

       for (int i=0;i<vConfigParamData.size();i++)
       {
            // Each element is a separate CenOpeRelaConfigParamData with one record, as built from
            // a reorder param.
            configParamData = (CenOpeRelaConfigParamData)vConfigParamData.elementAt(i);
            vDatos = configParamData.getDatos();
            CenOpeRelaConfigParamData._Data data = (CenOpeRelaConfigParamData._Data)vDatos.elementAt(0);

            // The stored row is read first, so only order, lock, user and date change while the
            // other columns keep their database values. The object created before the loop is
            // replaced here.
            configParamPersistence = CenopeRelaConfigParam.read(header.getConn(), data.getIdRelaConfigParam());
            configParamPersistence.setNumOrden(data.getNumOrden());
            configParamPersistence.setOptimistLock(data.getOptimistLock());
            configParamPersistence.setCodUsuarioAct("" + header.getUser().getId());
      
            configParamPersistence.setFecHorActExtended(CenOpeComunHelper.getSystemDate(header));
            // Each row is updated on its own call. If one throws, the rows before it have already
            // been sent through the connection.
            bModif = configParamPersistence.update(header.getConn());
       }
              
    }
    catch(SQLException e) 
	{      
        Object [] errores = { e.toString() };
        logInstance.error( "["  + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" +  e.toString() + "]"); 
	    throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase",errores), -100L);       
	}
	catch(GcgcCorruptedRegisterException e)    
	{      
        logInstance.error( "["  + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" +  e.toString() + "]"); 
		throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("RegisterWasModified"), -100L);         
    }
    catch(GcqsQuerySystemException e) 
	{      
        logInstance.error( "["  + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" +  e.toString() + "]"); 
		throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase"), -100L);       
	}

    return bModif;
  }
  
  

  /**
   * deleteConfigParam.
   *
   *             
   */  
   public void deleteConfigParam(CenOpeRqHeaderData header, CenOpeRelaConfigParamData configParamData, ResourceBundle errorBundle)
                                 throws BusinessRuleException
   {
        String   sWhere = "";
	long     numOrden = 0;
        Vector   vConfigParam = null;
        Vector   vDatos = null;
        Vector   vParamRelev = null;
        CenopeRelaParamRelev regDB = null;
        int           iTam = 0;

        try
        {
            vDatos = configParamData.getDatos();
            CenOpeRelaConfigParamData._Data data = (CenOpeRelaConfigParamData._Data)vDatos.elementAt(0);
           
            // Borrado de ConfigParam:
           
            CenopeRelaConfigParam configParamPersistence = new CenopeRelaConfigParam();
    
            configParamPersistence.setIdRelaConfigParam(data.getIdRelaConfigParam());
            configParamPersistence.setOptimistLock(data.getOptimistLock());
            // condision para borrado
            sWhere = "ID_RELA_CONFIG_PARAM = " + data.getIdRelaConfigParam();
            vConfigParam = CenopeRelaConfigParam.search( header.getConn(), sWhere, "" );
            
            // Zero or several matches stop the delete with DeleteNotPermited before anything is
            // removed.
            if(vConfigParam.size() != 1)
			 throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("DeleteNotPermited"), -100L);

            CenopeRelaConfigParam configParamPersistenceAux = (CenopeRelaConfigParam)vConfigParam.elementAt(0);
            // The order comes from the stored row, not the request, because delete requests carry
            // only id and lock.
            numOrden= configParamPersistenceAux.getNumOrden();
	     
	    // Borrado de ParamRelev
            vParamRelev = CenopeRelaParamRelev.search(header.getConn(), sWhere,"");
            // The same ID_RELA_CONFIG_PARAM condition selects the dependent ParamRelev rows, which
            // are removed before the parent row.
            if  ((vParamRelev != null) &&  (vParamRelev.size()>0))
            {
                 iTam = vParamRelev.size();
                 for (int j=0;j<iTam;j++)
                 {
                    regDB = (CenopeRelaParamRelev)vParamRelev.elementAt(j);
                    regDB.delete(header.getConn());
                 }
			}

            // The delete uses the id and the request's lock value set above, not the row just
            // read.
            configParamPersistence.delete(header.getConn());

            // Closes the gap left by the deleted order. With orders 1 to 5 and order 3 deleted,
            // rows 4 and 5 become 3 and 4.
            sWhere = "NUM_ORDEN > " + numOrden;
            vConfigParam = CenopeRelaConfigParam.search( header.getConn(), sWhere, "" );
            for(int i=0;i<vConfigParam.size();i++)
            {
                 configParamPersistenceAux = (CenopeRelaConfigParam)vConfigParam.elementAt(i);
                 long numOrdenAux = configParamPersistenceAux.getNumOrden();
                 configParamPersistenceAux.setNumOrden(numOrdenAux-1);
                 // These rows were just read, so each update carries the row's own stored lock
                 // value and keeps its other columns.
                 configParamPersistenceAux.update(header.getConn());
            }
            
        }
	    catch(SQLException e) 
	    {      
                Object [] errores = { e.toString() };
                 logInstance.error( "["  + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" +  e.toString() + "]"); 
                throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase",errores), -100L);       
	    }
	    catch(GcgcCorruptedRegisterException e)    
	    {      
                logInstance.error( "["  + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" +  e.toString() + "]"); 
		throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("RegisterWasModified"), -100L);         
	    }
    

 }

}
