/*
 * Produces a formatted code on the dbcenope database from one argument block of five values. The
 * values are a number to pad, a date text, an element id, an array of COD_CLAVE keys and an entity
 * code. prepare validates the block, builds the SQL with one placeholder per array entry and binds
 * every parameter; executeQuerys only runs the statement and stores the open ResultSet under the
 * query name. Each execute closes the previous statement and any pooled connection before
 * preparing again. A connection comes from the pool unless setConnection injected one, and
 * closeStatements returns a pooled connection together with closing the statement.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENOPE_MET_COMUN_OBTAIN_NEW_CODE_PETR implements IExecutorMethod
{


    /**
     * Scratch text for error messages. openConnections and closeConnections reset it on every
     * call, so closeStatements saves the statement part before freeing the connection.
     */
    private String strError = null;


    private String strMethodName = null;


    private Vector vArguments = null;


    private Vector vResultSet = null;


    /**
     * Becomes true once setConnection receives a non-null connection and stays true. From then on
     * the pool is never used and the injected connection is never freed here.
     */
    private boolean bSetConnection = false;


    private PreparedStatement psQuery = null;

    private Pool refPool = Pool.getInstance();

    // DBPool Objects
    private Connection conndbcenope = null;



    public void init ( String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry )
    {
        strMethodName = strMethod;
        vArguments = vArgumentValues;
    }


    public void setConnection ( Connection conn )
    {
        // A null connection is ignored. Otherwise any pooled connection still held is returned
        // first, because the flag is set only after that closeConnections call.
        if ( conn != null )
        {
            closeConnections();
            conndbcenope = conn;

            bSetConnection = true;
        }
    }


    public Vector getMaxNumberOfRecords ()
    {
        Vector vMaxNumberOfRecords = new Vector(1);

        // Holds one entry per query, and 0 matches setMaxRows(0), which JDBC reads as no row
        // limit.
        vMaxNumberOfRecords.add ( 0, new Integer(0));

        return vMaxNumberOfRecords;
    }


    public ResultSet getResultSet ( String strQueryName ) throws NameNotFoundException
    {
        // Only meaningful after a successful execute, because vResultSet is null until then. The
        // stored shape is [[query name, ResultSet]].
        if ( strQueryName.equals("CENOPE_QRY_COMUN_OBTAIN_NEW_CODE_PETR") )
        {
            return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
        }
        else
        {
            throw new NameNotFoundException(13, strQueryName);
        }
    }

    public boolean execute () throws GcqsQuerySystemException
    {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }


    /**
     * Like the overload taking a method name, this closes the previous statement first, but it
     * reuses the arguments from init.
     */
    public boolean execute ( int nBrowseMode ) throws GcqsQuerySystemException
    {
        try
        {
            // Closing the old statement also closes the ResultSet handed out by the previous run.
            closeStatements();
            prepare(nBrowseMode);

            return executeQuerys();
        }
        catch(GcqsQuerySystemException ex)
        {
            // Kept separate from the SQLException branch so that codes 1, 6, 11, 12 and 19 reach
            // the caller unchanged.
            throw ex;
        }
        catch(SQLException ex)
        {
            throw new GcqsQuerySystemException(-1, ex.toString());
        }
    }


    public boolean execute ( String strMethod, Vector vArgumentsParam ) throws GcqsQuerySystemException
    {
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }


    public boolean execute ( String strMethod, Vector vArgumentsParam, int nBrowseMode ) throws GcqsQuerySystemException
    {
        try
        {
            closeStatements();

            // These replace the values from init, so later calls of execute without arguments
            // reuse them.
            strMethodName = strMethod;
            vArguments = vArgumentsParam;

            prepare(nBrowseMode);

            return executeQuerys();
        }
        catch(GcqsQuerySystemException ex)
        {
            throw ex;
        }
        catch(SQLException ex)
        {
            throw new GcqsQuerySystemException(-1, ex.toString());
        }
    }


    public Vector getResults ()
    {
        return vResultSet;
    }


    /* Close the parametrized formulas (if created) and the connections (if opened)
    */
    public void closeStatements () throws SQLException
    {
        strError = new String();
        boolean bError=false;

        try
        {
            if(psQuery != null)
                 psQuery.close();
        }
        catch(SQLException sqlex)
        {
            strError += "Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
            bError=true;
        }
        psQuery = null;

        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        // The statement message is placed before the connection message in the single exception
        // text.
        strError = strStmtError + strError;
        if(bError || !bConnOk)
        {
            throw new SQLException(strError);
        }
    }


    /* Method which creates all the statements and opens needed connections */
    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
    {
        // Verification of the number of queries defined in the function block
         if(vArguments.size() != 1)
            throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");

        // First open needed database connections
        if(!openConnections())
            throw new SQLException(strError);


        // Base connections have been opened
        // Begin query statements creation


        // Verifing arguments number per query
        Vector vQueryArgument = (Vector) vArguments.get(0);
        // The block must hold exactly five values, in order: three Strings, a String array and a
        // String. Any other size gives code 1.
        if(vQueryArgument.size() != 5)
            throw new GcqsQuerySystemException(1, "Invalid number of arguments");






        // Read the arguments; a ClassCastException reports which kind of value was expected
        boolean bArrayExpected = false;
        try
        {
            bArrayExpected = false;

                String strArg0 = (String) vQueryArgument.get(0);


            bArrayExpected = false;

                String strArg1 = (String) vQueryArgument.get(1);


            bArrayExpected = false;

                String strArg2 = (String) vQueryArgument.get(2);


            // Set just before the cast it guards. A ClassCastException on the fourth value then
            // reports code 11, and one on any other position reports code 12.
            bArrayExpected = true;

                String[] strTemp ;
                // An empty array is refused with code 19, because buildPlaceholders(0) would leave
                // the IN list with no placeholders. That exception is not a ClassCastException, so
                // the catch below lets it pass.
                if((strTemp = (String[]) vQueryArgument.get(3)).length == 0)
                    throw new GcqsQuerySystemException(19, "Empty arrays not allowed");


            bArrayExpected = false;

                String strArg4 = (String) vQueryArgument.get(4);

            // Oracle SQL. The code joins three parts with dashes: the first NUM_POSICION
            // characters of D.COD_FUNCIONAL; the first argument padded to six digits, so 42 gives
            // 000042 once TRIM removes the sign space TO_CHAR adds; and the four-digit year of the
            // second argument, read as YYYY-MM-DD HH24.MI.SS. E covers element D and its ancestors
            // through the CONNECT BY on parent codes, and rows come highest NUM_NIVEL first.
            psQuery = conndbcenope.prepareStatement("SELECT UNIQUE SUBSTR ( D.COD_FUNCIONAL , 0 , NUM_POSICION ) ||\'-\'||TRIM ( TO_CHAR ( ? , \'000000\' ) ) ||\'-\'||TO_CHAR ( TO_DATE ( ? , \'YYYY-MM-DD HH24.MI.SS\' ) , \'YYYY\' ) CODIGO , E.NUM_NIVEL    FROM CENOPE_COMUN_ADM_CODIGOS A ,    CENBDE_ELEMENTOS E ,    CENBDE_ELEMENTOS D ,    CENBDE_INVENTARIO I ,    CENBDE_VALOR_CARAC_TIPO V ,    CENBDT_REF_COD_PARAM R ,    CENBDE_TIPO_RESTO T    WHERE E.ID_SECUENCIAL_ELEMENTOS IN ( SELECT ID_SECUENCIAL_ELEMENTOS    \t \t\t\tFROM CENBDE_V_ELEMENTOS   \t\t\t\tSTART WITH ID_SECUENCIAL_ELEMENTOS = D.ID_SECUENCIAL_ELEMENTOS   \t\t\t\tCONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL   \t\t\t\t )    AND D.ID_SECUENCIAL_ELEMENTOS = ?    AND I.ID_SECUENCIAL_INVENTARIO = E.ID_SECUENCIAL_INVENTARIO    AND V.ID_SECUENCIAL_INVENTARIO = I.ID_SECUENCIAL_INVENTARIO    AND V.ID_TIPO_RESTO = T.ID_TIPO_RESTO    AND R.COD_CLAVE IN ( " + buildPlaceholders(strTemp.length) + " )    AND T.COD_TIPO_ELEMENTO = I.COD_TIPO_ELEMENTO    AND TO_CHAR ( T.ID_TIPO_RESTO ) = R.CODIGO    AND A.COD_TECNOLOGIA = V.VALOR_CARACTERISTICA    AND A.COD_ENTIDAD = ?   ORDER BY E.NUM_NIVEL DESC", nBrowseMode, ResultSet.CONCUR_READ_ONLY);

            // Zero removes any driver row limit, so every matching row is returned.
            psQuery.setMaxRows(0);

            // Parameters are numbered in the order their marks appear in the SQL text. With a
            // two-entry array, positions 1 to 3 take the first three values, 4 and 5 take the
            // keys, and 6 takes the entity code.
            int nIndex = 1;
            psQuery.setString(nIndex++, strArg0);
            psQuery.setString(nIndex++, strArg1);
            psQuery.setString(nIndex++, strArg2);
            for (int i = 0; i < strTemp.length; i++)
                psQuery.setString(nIndex++, strTemp[i]);
            psQuery.setString(nIndex++, strArg4);
        }
        catch(ClassCastException ex)
        {
            throw new GcqsQuerySystemException(bArrayExpected ? 11 : 12, (bArrayExpected ? "An array value" : "A primitive value") + " was expected");
        }


        // Every prepare statement is defined
    }


    /**
     * Returns nCount question marks separated by " , ". For example 3 gives "? , ? , ?" and 1
     * gives "?". An empty string would come from 0, which prepare never passes.
     */
    private static String buildPlaceholders(int nCount)
    {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < nCount; i++)
        {
            if (i > 0)
                sb.append(" , ");
            sb.append('?');
        }
        return sb.toString();
    }


    private boolean openConnections()
    {
        boolean bOk=true;
        strError = new String();
        // Only pool mode fetches, and only when no connection is held. Because closeStatements
        // clears the field, every execute asks the pool anew.
        if(!bSetConnection)
        {
            try
            {
                //Nos traemos una conexión
                if(conndbcenope==null)conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_COMUN_OBTAIN_NEW_CODE_PETR");

            }
            catch ( Exception excp )
            {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk=false;
            }
        }
        return bOk;
    }


    private boolean closeConnections()
    {
        boolean bOk=true;
        strError = new String();
        // An injected connection stays open and stays assigned. A pooled one is freed and the
        // field is nulled even if freeing throws.
        if(!bSetConnection)
        {
            try
            {
                //Liberamos la conexión
                if(conndbcenope!=null)refPool.freeConnection("dbcenope","CENOPE_MET_COMUN_OBTAIN_NEW_CODE_PETR",conndbcenope);

            }
            catch ( Exception excp )
            {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk=false;
            }
            conndbcenope=null;
        }
        return bOk;

    }

    private boolean executeQuerys() throws GcqsQuerySystemException
    {
        try
        {
            Vector vResultSetAux = new Vector(1);

           // Arguments were bound in prepare; run the query and place its resultset into a vector of vectors



            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add ( 0, "CENOPE_QRY_COMUN_OBTAIN_NEW_CODE_PETR" );
            // The ResultSet stays open while it sits in the vector, so psQuery and the connection
            // must stay open until the caller has read it.
            vResultSetQuery.add ( 1, psQuery.executeQuery() );

            vResultSetAux.add ( 0, vResultSetQuery );

            // Replaced only after executeQuery succeeds, so a failure leaves the previous vector
            // in place, holding a ResultSet already closed by closeStatements.
            vResultSet = vResultSetAux;

            return true;
        }
        catch(SQLException sqlex)
        {
            // SQL failures map to -1 and any other runtime failure maps to -2.
            throw new GcqsQuerySystemException(-1, sqlex.toString());
        }
        catch(Exception ex)
        {
            throw new GcqsQuerySystemException(-2, ex.toString());
        }
    }

}
