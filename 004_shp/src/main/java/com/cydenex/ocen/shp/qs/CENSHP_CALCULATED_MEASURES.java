package com.cydenex.ocen.shp.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Executor method that selects the meter values, the averages and the tank
 * measures calculated for a load.
 */

public class CENSHP_CALCULATED_MEASURES implements IExecutorMethod {

   /**
    * Reset to an empty string by closeStatements, openConnections and closeConnections, so it
    * holds only the messages of the last of those calls.
    */
   private   String 				strError 			= null;
   private 	 String         		strMethodName 		= null;
   private 	 Vector 				vArguments 			= null;
   /**
    * After execute, holds three entries (0 = meter temperatures, 1 = averages, 2 = tanks), each a
    * Vector of [query name, open ResultSet]. It stays null until a first execute succeeds.
    */
   private Vector 				        vResultSet 			= null;
   /**
    * When true, the caller owns the connection: openConnections never takes one from the pool and
    * closeConnections never frees it.
    */
   private boolean 			bSetConnection 		= false;

   private PreparedStatement 	ps0 				= null;
   private PreparedStatement 	ps1 				= null;
   private PreparedStatement 	ps2 				= null;


   private Pool				        refPool 			= Pool.getInstance();

   private Connection 		conndbcenshp 						= null;



  /**
   * Metodo constructor por defecto
   */


    public CENSHP_CALCULATED_MEASURES() {}




  /**
   * Stores the method name and its argument blocks.
   */




    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {

   		this.strMethodName = strMethod;
	    this.vArguments = vArgumentValues;

    }

    /**
     * Sets the connection.
     * 
     * @param conn
     *            The connection
     */


    public void setConnection(java.sql.Connection conn) {

		if(conn != null){

			// Runs while bSetConnection may still be false, so a connection taken from the pool is
			// returned before it is replaced by the caller's. A null argument changes nothing.
			closeConnections();

			this.conndbcenshp 		= conn;

			this.bSetConnection		= true;

		}

	}



     /**
      * Gets actual maximum number of records returned.
      * 
      * @return a vector with maximum number of records
      */





    public Vector getMaxNumberOfRecords(){

  	   // One zero per query, matching the setMaxRows(0) calls in prepare; JDBC reads zero as no
  	   // row limit.
  	   Vector vMaxNumberOfRecords = new Vector(3);
  	   vMaxNumberOfRecords.add(0, new Integer(0));
  	   vMaxNumberOfRecords.add(1, new Integer(0));
  	   vMaxNumberOfRecords.add(2, new Integer(0));

  	return vMaxNumberOfRecords;

    }



     /**
      * Gets the ResultSet of a Query Name
      * 
      * @param strQueryName
      *            Query Name.
      * @return the ResultSet.
      */










    public java.sql.ResultSet getResultSet(String strQueryName) throws isf.domain.gcqs.NameNotFoundException {

	    if(	strQueryName.equals("CENSHP_CALCULATED_MEASURES_TEMPERATURE")){

			// Valid only after a successful execute; before that vResultSet is null.
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);

	     }

	    else if(	strQueryName.equals("CENSHP_CALCULATED_MEASURES_AVG")){

			return (ResultSet)((Vector)vResultSet.get(1)).get(1);

	     }

	    else if(	strQueryName.equals("CENSHP_CALCULATED_MEASURES_TANKS")){

			return (ResultSet)((Vector)vResultSet.get(2)).get(1);

	     }



    	else throw new NameNotFoundException(13, strQueryName);

    }





       /**
         * Executes all querys of the current method.
         * @return true if the execution was ok.
         */



    public boolean execute() throws isf.util.GcqsQuerySystemException {

     	return this.execute(ResultSet.TYPE_FORWARD_ONLY);

    }


       /**
        * Executes all querys of the current method.
         * @param nBrowseMode
         *            The browse mode of the methods querys.
         * @return true if the execution was ok.
        */




    public boolean execute(int nBrowseMode) throws isf.util.GcqsQuerySystemException {

     	try{
      		this.closeStatements();
      		this.prepare(nBrowseMode);
			return this.executeQuerys();

      }
      catch(GcqsQuerySystemException ex) { throw ex; }
      catch(SQLException ex) { throw new GcqsQuerySystemException(-1L, ex.toString()); }


    }


      /**
        * Executes all querys of the current method.
        *
        * @param strMethod            The method name.
        * @param vArgumentsParam  The current argument values.
        * @return true if the execution was ok.
        */



  public boolean execute(String strMethod, Vector vArgumentsParam) throws isf.util.GcqsQuerySystemException {

      return this.execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);

  }


      /**
       * Executes all querys of the current method.
       *
       *@param strMethod            The method name.
       *@param vArgumentsParam  The current argument values.
       *@param nBrowseMode    The browse mode of the methods querys.
       *@return true if the execution was ok.
       */



  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode ) throws isf.util.GcqsQuerySystemException {


        try{

		   // Closing a statement also closes its ResultSet, so result sets from an earlier execute
		   // stop working here.
		   this.closeStatements();

		   strMethodName = strMethod;
		   vArguments    = vArgumentsParam;

		   this.prepare(nBrowseMode);

	       return this.executeQuerys();

      }
      catch(GcqsQuerySystemException ex) { throw ex; }
      catch(SQLException ex) { throw new GcqsQuerySystemException(-1L, ex.toString()); }

  }




        /**
        * Get the result set of the current method.
        * @return The result set.
        */




   public Vector getResults(){

      return this.vResultSet;

   }

   /**
     * Close all the platform statements and connections used by the method.
     */

   public void closeStatements() throws java.sql.SQLException {

	   strError = new String();

	   boolean bError = false;


	   // Each statement is closed in its own try so that one failure does not keep the others
	   // open; the finally clears the reference either way.
	   try { if(this.ps0 != null) this.ps0.close(); }
	   catch(SQLException sqlex){
		  strError += "Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
		  bError = true;
	   }
	   finally {this.ps0 = null;}


	   try { if(this.ps1 != null) this.ps1.close(); }
	   catch(SQLException sqlex){
		  strError += "Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
		  bError = true;
	   }
	   finally {this.ps1 = null;}


	   try { if(this.ps2 != null) this.ps2.close(); }
	   catch(SQLException sqlex){
		  strError += "Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
		  bError = true;
	   }
	   finally {this.ps2 = null;}


	   // The connection is released even when a statement failed to close; either failure ends
	   // in one SQLException.
	   String strStmtError = strError;
	   boolean bConnOk = this.closeConnections();
	   strError = strStmtError + strError;
	   if(!bError && bConnOk) return;
	   else throw new SQLException(strError);

   }



   /**
     * Prepares the querys.
     * @param nBrowseMode
     *            The browse mode of the querys.
     */



   private void prepare(int nBrowseMode) throws java.sql.SQLException, isf.util.GcqsQuerySystemException {

	   // One argument block per query, in query order: temperatures, averages, tanks.
	   if(this.vArguments.size() != 3)
		 throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

       if(!this.openConnections())
	     throw new SQLException(strError);


       // Only meters with TIPO = 1. Each row fills VAP when F_VL is 'V' or LIQ when it is 'L' and
       // leaves the other null; any other F_VL gives both null. Rows come grouped by tank, then by
       // ORDEN.
       this.ps0 = this.conndbcenshp.prepareStatement("SELECT   "
										  +"\t B.ID_TANQUE ,   "
										  +"\t B.DESCRIPCION ,   "
										  +"\t DECODE ( F_VL , 'V' , A.VALOR , NULL ) AS VAP ,   "
										  +"\t DECODE ( F_VL , 'L' , A.VALOR , NULL ) AS LIQ ,   "
										  +"\tB.ORDEN   "
										  +"FROM CENSHP_CARGA_MEDIDOR A , CENSHP_MEDIDORES B   "
										  +"\t WHERE   "
										  +"\t \t A.ID_CARGA = ? AND   "
										  +"\t\t A.F_AD = ? AND   "
										  +"\t\t A.ID_MEDIDOR = B.ID_INV_MED AND   "
										  +"\t\t B.TIPO=1   "
										  +"ORDER BY B.ID_TANQUE , B.ORDEN", nBrowseMode, ResultSet.CONCUR_READ_ONLY
									);

       ps0.setMaxRows(0);




       this.ps1 = this.conndbcenshp.prepareStatement("SELECT   "
										  +"\t MEDIA_TEMP_VAPOR AS AVG_T_VAP ,   "
										  +"\t MEDIA_TEMP_LIQUIDO AS AVG_T_LIQ ,   "
										  +"\t MEDIA_PRESION AS AVG_PRESS   "
										  +"FROM CENSHP_PROCESO_CARGA   "
										  +"\t WHERE   "
										  +"\t \t ID_CARGA = ? AND   "
										  +"\t\t F_AD = ?", nBrowseMode, ResultSet.CONCUR_READ_ONLY
									);

       ps1.setMaxRows(0);




       // Ordered by tank so rows line up with the tank order of the temperature query.
       this.ps2 = this.conndbcenshp.prepareStatement("SELECT   "
										  +"\t ID_TANQUE ,   "
										  +"\t MEDIA_NIVEL ,   "
										  +"\t DENSIDAD_C ,   "
										  +"\t CONTRACCION_C ,   "
										  +"\t ASIENTO_C ,   "
										  +"\t ESCORA_C ,   "
										  +"\t NIVEL_CORREGIDO ,   "
										  +"\t VOLUMEN ,   "
										  +"\t CONTRACCION_SELFSUP_C ,   "
										  +"\t VOLUMEN_FINAL   "
										  +"FROM CENSHP_CARGA_TANQUE   "
										  +"\t WHERE   "
										  +"\t \t ID_CARGA = ? AND   "
										  +"\t\t F_AD = ?   "
										  +"ORDER BY ID_TANQUE", nBrowseMode, ResultSet.CONCUR_READ_ONLY
									);

       ps2.setMaxRows(0);


   }

   /**
    * Open the jdbc connections used by the method.
    *
    * @return true if connection was open successfully, false otherwise.
    */


   private boolean openConnections(){

         boolean bOk = true;

         strError = new String();



		if(!this.bSetConnection){

			try{

				if(this.conndbcenshp == null) this.conndbcenshp	= this.refPool.getConnection( "dbcenshp" , "CENSHP_CALCULATED_MEASURES");

			}

			catch(Exception excp){
				strError += "Msg="+excp.getMessage()+"\r\n";
				bOk = false;
			}

			}


        return bOk;

  }


  /**
   * Close the jdbc connections used by the method.
   *
   * @return true if connection was closed successfully, false otherwise.
   */


  private boolean closeConnections(){

		boolean bOk = true;

		strError = new String();




		if(!this.bSetConnection) {

			try{

				// Only a connection the pool gave out is returned to it. The finally clears the
				// field even if freeConnection fails, so the next openConnections asks the pool
				// again.
				if(this.conndbcenshp 	!= null)this.refPool.freeConnection("dbcenshp", "CENSHP_CALCULATED_MEASURES", 	this.conndbcenshp );

			}
			catch(Exception excp){
				strError += "Msg="+excp.getMessage()+"\r\n";
				bOk = false;
			}
			finally{
				conndbcenshp 	= null;
			}

		}



		return bOk;

	}



	/**
	 * Executes all querys of the current method.
	 * 
	 * @return true if the execution was ok.
	 */



	private boolean executeQuerys() throws isf.util.GcqsQuerySystemException {



		try {


			// vResultSet is replaced only after all three queries succeed; on failure it keeps the
			// previous results.
			Vector vResultSetAux 	= new Vector(3);


            Vector vQueryArgument = (Vector)vArguments.get(0);

            // Each block must hold exactly two strings: the load id, then the F_AD value.
            if(vQueryArgument.size() != 2)
            	throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

			Vector vResultSetQuery	= new Vector(2);
			vResultSetQuery.add(0, "CENSHP_CALCULATED_MEASURES_TEMPERATURE");

			// The id goes through Double so both "42" and "42.0" are accepted. A fraction is
			// truncated, so "42.9" binds 42. A non-numeric or null id surfaces as error -2.
			this.ps0.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());

			// F_AD is bound as text, unchanged.
			this.ps0.setString(2,  (String)vQueryArgument.get(1));

			vResultSetQuery.add(1, ps0.executeQuery());

			vResultSetAux.add(0, vResultSetQuery);



            vQueryArgument = (Vector)vArguments.get(1);

            if(vQueryArgument.size() != 2)
            	throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

			Vector vResultSetQuery1	= new Vector(2);
			vResultSetQuery1.add(0, "CENSHP_CALCULATED_MEASURES_AVG");

			this.ps1.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());

			this.ps1.setString(2,  (String)vQueryArgument.get(1));

			vResultSetQuery1.add(1, ps1.executeQuery());

			vResultSetAux.add(1, vResultSetQuery1);



            vQueryArgument = (Vector)vArguments.get(2);

            if(vQueryArgument.size() != 2)
            	throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

			Vector vResultSetQuery2	= new Vector(2);
			vResultSetQuery2.add(0, "CENSHP_CALCULATED_MEASURES_TANKS");

			this.ps2.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());

			this.ps2.setString(2,  (String)vQueryArgument.get(1));

			vResultSetQuery2.add(1, ps2.executeQuery());

			vResultSetAux.add(2, vResultSetQuery2);



			this.vResultSet 		= vResultSetAux;

			return true;

		}

		catch(SQLException sqlex) { throw new GcqsQuerySystemException(-1L, sqlex.toString()); }
		catch(GcqsQuerySystemException ex) { throw ex; }
		catch(Exception ex) { throw new GcqsQuerySystemException(-2L, ex.toString()); }

	}


}
