package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.operacion.helper.CenOpeIntGIBatchHelper;
import com.cydenex.ocen.operacion.helper.CenOpeIntGIFileInputBatchHelper;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.ObjectAnalyzer;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;

/**
 * Batch process that reads the GI file and stores its data into the tables.
 *
 */
public class CenOpeIntGIFileInputBatch
{


    private static final String _CLASS_NAME = "com.cydenex.ocen.operacion.domain.CenOpeIntGIFileInputBatch"; 

    /**
     * {@inheritDoc}
     */
    public String toString()
    {       
        return ObjectAnalyzer.toString(this, false, true);
    }

    /**
     * Method to start the batch process.
     */
    public static void main(String[] args){
    	start();
    }
    
    /**
     * Runs the whole load in one transaction on a single connection. Failures are logged and not
     * rethrown, so callers cannot tell success from failure.
     */
    public static void start() {

        //Class data
        CenRqHeaderData rqHeader = null;
        Connection conn = null;
        
        //to see the data process status.
        List listData = null;
        List listFormatData = null;	
        try {
           
            Log.getInstance().trace("Start GIFileInputBatch");    
            /* init DB - conn - roollback mode */
            conn =CenOpeIntGIBatchHelper.createConnection(_CLASS_NAME);       
            rqHeader=CenOpeIntGIBatchHelper.getRequestHeader(conn);
            /* get new values from the final file */
            listData=CenOpeIntGIBatchHelper.getDataFromFileGI(rqHeader);           
            // getDataFromFileGI must return at least two lists, at index 0 and 1. A shorter result
            // throws and ends up in the generic handler before anything is stored.
            listFormatData=CenOpeIntGIBatchHelper.formatDataGI((List)listData.get(0), (List)listData.get(1));             
            /* set new  data into tables*/
            CenOpeIntGIFileInputBatchHelper.setDatiReadDege(listFormatData, rqHeader);
            //Only if there are no errors, the process need to be committed.     
            conn.commit();

        } catch (SQLException ex) {           	
        	ex.printStackTrace();
        	Log.getInstance().error(" ERROR EN INTERFASE GI " + ex);

        } catch (GcgcCorruptedRegisterException ex) {
        	ex.printStackTrace();
        	Log.getInstance().error(" ERROR EN INTERFASE GI " + ex);

        } catch (Exception e) {
            // Any other failure also skips the commit, so nothing this run wrote is committed
            // here.
            Log.getInstance().error(e.toString());
            e.printStackTrace();

        }finally {
            // The connection is freed whether or not the commit ran.
            if (conn != null) {
                //Frees the connection to the db.
                CenOpeIntGIBatchHelper.freeConnection(conn,_CLASS_NAME);
            }
        }
        // Logged after failures too, since every exception is caught above.
        Log.getInstance().trace("End GIFileInputBatch"); 
    }
    
}
