/*
 * Runs one parameterised Oracle query that walks an element hierarchy and returns, for each
 * element, its efficient-power value together with the unit constants of its effective-power
 * measurement and of a requested destination unit. Each execute first closes the previous
 * statement and releases any pooled connection. prepare then checks the argument blocks, opens a
 * connection and prepares the statement, and executeQuerys binds five arguments to eight
 * placeholders. The open ResultSet is stored under the query name in a one-entry Vector. A
 * connection passed to setConnection replaces the dbcenope pool for all later calls.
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

public class CENOPE_MET_GET_POT_EFICIENTE implements IExecutorMethod
{
    /**
     * Holds error text from the last open or close step; it becomes the message of the
     * SQLException raised after a failure.
     */
    private String strError = null;
    private String strMethodName   = null;
    private Vector vArguments      = null;
    private Vector vResultSet = null;
    /**
     * Set to true once a caller supplies a connection; after that the pool is neither borrowed
     * from nor returned to.
     */
    private boolean bSetConnection = false;
    /**
     * Closing this statement on the next execute also closes the ResultSet handed out before, so
     * reading must finish first.
     */
    private PreparedStatement ps0  = null;
    private Pool refPool = Pool.getInstance();
    private Connection conndbcenope    = null;

    public void init(String strMethod, Vector vArgumentValues, long lUserId,
                     String strUserName, long lProfileId, String strLanguage,
                     String strCountry)
    {
        this.strMethodName = strMethod;
        // The language and user details are not kept, because this query has no language-dependent
        // text.
        this.vArguments      = vArgumentValues;
    }


    public void setConnection(Connection conn)
    {
        if(conn != null)
        {
            // Runs while bSetConnection is still false, so a pooled connection is returned before
            // the caller's replaces it; null is ignored.
            closeConnections();
            conndbcenope = conn;
            this.bSetConnection = true;
        }
    }

    public Vector getMaxNumberOfRecords()
    {
        Vector vMaxNumberOfRecords = new Vector(1);
        vMaxNumberOfRecords.add(0,new Integer(0));
        return vMaxNumberOfRecords;
    }

    public java.sql.ResultSet getResultSet(String strQueryName) throws NameNotFoundException
    {
        // Only this query name is accepted and others raise code 13; vResultSet is null until an
        // execute succeeds.
        if (strQueryName.equals("CENOPE_QRY_GET_POT_EFICIENTE"))
            return(java.sql.ResultSet)((Vector)vResultSet.get(0)).get(1);
        else
            throw new NameNotFoundException(13,strQueryName);
    }


    public boolean execute() throws GcqsQuerySystemException
    {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
    {
        try
        {
            // Releasing the previous statement and pooled connection first keeps each run to one
            // statement and one connection.
            closeStatements();
            prepare(nBrowseMode);
            return executeQuerys();
        }
        catch(GcqsQuerySystemException ex)
        {
            throw ex;
        }
        catch(SQLException ex)
        {
            // SQL failures are wrapped with code -1; the framework's exception is rethrown as is.
            throw new GcqsQuerySystemException(-1,ex.toString());
        }
    }

    public boolean execute(String strMethod, Vector vArgumentsParam)
        throws GcqsQuerySystemException
    {
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(String strMethod,Vector vArgumentsParam,int nBrowseMode) throws GcqsQuerySystemException
    {
        try
        {
            closeStatements();
            strMethodName = strMethod;
            vArguments    = vArgumentsParam;
            prepare(nBrowseMode);
            return executeQuerys();
        }
        catch(GcqsQuerySystemException ex)
        {
            throw ex;
        }
        catch(SQLException ex)
        {
            throw new GcqsQuerySystemException(-1,ex.toString());
        }
    }

    public Vector getResults()
    {
        return this.vResultSet;
    }

    public void closeStatements() throws SQLException
    {
        this.strError = new String();
        boolean bError = false;

        try
        {
          if(ps0 != null)
            ps0.close();
        }
        catch(SQLException sqlex)
        {
            this.strError = this.strError + "Msg="+sqlex.getMessage()+ ", Error code="+sqlex.getErrorCode()+ ", State="+sqlex.getSQLState()+"\r\n";
            bError = true;
        }

        ps0 = null;
        // closeConnections resets strError, so the statement error is saved here and put back in
        // front of the connection error.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        // Both failures are reported together, after ps0 has been cleared and the connection
        // released.
        if(bError || bConnOk == false)
        {
            throw new SQLException(this.strError);
        }
    }

    /**
     * The query starts either at one element id or at the children of a functional code, follows
     * COD_FUNCIONAL to COD_FUNCIONAL_PADRE links, and keeps rows whose NUM_NIVEL does not exceed a
     * bound limit. For each element, DECODE takes the single characteristic value when the
     * configured resto type has B_MULTIPLE 'N'. In every other case, including a null flag, it
     * uses the multi-valued lookup. Both branches give 0 through NVL when nothing matches. The
     * unit constants are only returned, and no arithmetic uses them here.
     */
    private void prepare(int nBrowseMode) throws SQLException,GcqsQuerySystemException
    {
        // A single block is required because this method runs one query.
        if(vArguments.size()!=1)
        {
            throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");
        }

        if(!openConnections())
        {
            throw new SQLException(this.strError);
        }

      //PARA CADA DISPOSITIVO BUSCA PREVIAMENTE EL RESTO POT_EFICIENTE CORRESPONDIENTE Y TRADUCE LA UNIDAD DE LA POT_EFECTIVA AL RESTO POT_EFICIENTE CORRESPONDIENTE
        ps0 = conndbcenope.prepareStatement("SELECT ELEM.ID_SECUENCIAL_ELEMENTOS, "
          + "  ELEM.NOM_FUNCIONAL, "
          + "  ELEM.COD_TIPO_ELEMENTO, "
          //SI EL RESTO ES MULTIVALUADO EL VALOR SE TOMA DE LA TABLA DE VALORES MULTIPLES EN LUGAR DE LA TABLA DE CARACTERISTICAS
          + "  DECODE((SELECT B_MULTIPLE FROM CENBDE_TIPO_RESTO WHERE ID_TIPO_RESTO = (SELECT CONF.POT_EFICIENTE FROM CENOPE_INSTANT_POWER_CONF CONF WHERE CONF.ID_SECUENCIAL_ELEMENTOS = ELEM.ID_SECUENCIAL_ELEMENTOS) ), 'N', "
          + "	 (NVL((SELECT VALOR_CARACTERISTICA FROM CENBDE_VALOR_CARAC_TIPO "
          + "			WHERE ID_TIPO_RESTO = (SELECT CONF.POT_EFICIENTE FROM CENOPE_INSTANT_POWER_CONF CONF WHERE CONF.ID_SECUENCIAL_ELEMENTOS = ELEM.ID_SECUENCIAL_ELEMENTOS) "
          + "			AND CENBDE_VALOR_CARAC_TIPO.ID_SECUENCIAL_INVENTARIO = ELEM.ID_SECUENCIAL_INVENTARIO),0)), "
          + "	 (NVL((" 
          + "	 SELECT mult.valor_caracteristica \t\t "
          + "		FROM CENBDE_VALOR_CARAC_TIPO tipo, "
          + "			 cenbde_valor_carac_tipo_mult mult, "
          + "			 cenbde_valor_carac_tipo_mult mult2, "
          + "			 cenbde_tipo_resto resto2, "
          + "			 cenbde_valor_carac_tipo tipo2				 "
          + "		WHERE "
          + "			 tipo.id_secuencial_inventario = ELEM.ID_SECUENCIAL_INVENTARIO "
          + "			 and tipo.id_tipo_resto = (SELECT CONF.POT_EFICIENTE FROM CENOPE_INSTANT_POWER_CONF CONF WHERE CONF.ID_SECUENCIAL_ELEMENTOS = ELEM.ID_SECUENCIAL_ELEMENTOS) "
          + "			 and mult.id_valor_Carac_tipo = tipo.id_valor_carac_tipo "
          + "			 and tipo.id_tipo_resto = resto2.id_tipo_resto_asoc"
          + "						  " 
          + "			 and resto2.id_tipo_resto = tipo2.id_tipo_resto "
          + "			 and tipo2.id_secuencial_inventario = tipo.id_secuencial_inventario "
          + "			 and tipo2.id_valor_carac_tipo = mult2.id_valor_carac_tipo (+) "
          + "			 and mult2.valor_caracteristica = TO_CHAR(? ) "
          + "			 and mult.orden = mult2.orden ), 0) "
          + "		) "
          + "	 ) AS POT_EFICIENTE, "
          + "	 (SELECT CONF.POT_EFECTIVA FROM CENOPE_INSTANT_POWER_CONF CONF WHERE CONF.ID_SECUENCIAL_ELEMENTOS = ELEM.ID_SECUENCIAL_ELEMENTOS) COD_MED_POT_EFECTIVA, "
          + "	 (SELECT CTE_VALOR_SUM FROM CENBDT_UNIDAD WHERE COD_UNIDAD = (SELECT COD_UNIDAD FROM CENBDM_V_MEDIDAS WHERE COD_MEDIDA = (SELECT CONF.POT_EFECTIVA FROM CENOPE_INSTANT_POWER_CONF CONF WHERE CONF.ID_SECUENCIAL_ELEMENTOS = ELEM.ID_SECUENCIAL_ELEMENTOS))) CTE_VALOR_SUM_ORIGEN, "
          + "	 (SELECT CTE_VALOR_MULT FROM CENBDT_UNIDAD WHERE COD_UNIDAD = (SELECT COD_UNIDAD FROM CENBDM_V_MEDIDAS WHERE COD_MEDIDA = (SELECT CONF.POT_EFECTIVA FROM CENOPE_INSTANT_POWER_CONF CONF WHERE CONF.ID_SECUENCIAL_ELEMENTOS = ELEM.ID_SECUENCIAL_ELEMENTOS))) CTE_VALOR_MULT_ORIGEN, "
          + "	 (SELECT CTE_VALOR_SUM FROM CENBDT_UNIDAD WHERE COD_UNIDAD = ? ) CTE_VALOR_SUM_DESTINO, "
          + "	 (SELECT CTE_VALOR_MULT FROM CENBDT_UNIDAD WHERE COD_UNIDAD = ? ) CTE_VALOR_MULT_DESTINO	"
          + "    FROM CENBDE_V_ELEMENTOS ELEM "
          + "   WHERE NUM_NIVEL <= ? "
          + "   START WITH (0 = ? AND ELEM.ID_SECUENCIAL_ELEMENTOS = ? ) "
          + "      OR (1 = ? AND COD_FUNCIONAL_PADRE = ? ) "
          + "   CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        // In JDBC, zero means no row limit.
        ps0.setMaxRows(0);

    }

    private boolean openConnections()
    {
        boolean bOk = true;
        this.strError=new String();

        if (bSetConnection == false)
        {
          try
          {
            // An existing connection is reused; one is borrowed only when none is held.
            if(conndbcenope==null)
            {
              conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_GET_POT_EFICIENTE");
            }
          }
          catch(Exception excp)
          {
              // Pool failures become a false result plus message, which prepare raises as an
              // SQLException.
              this.strError = this.strError + "Msg="+excp.getMessage()+ "\r\n";
              bOk=false;
          }
        }
        return bOk;
    }


    private boolean closeConnections()
    {
        boolean bOk = true;
        this.strError=new String();

        if (bSetConnection == false)
        {
          try
          {
            if(conndbcenope!=null)
            {
              refPool.freeConnection("dbcenope", "CENOPE_MET_GET_POT_EFICIENTE",conndbcenope);
            }
          }
          catch(Exception excp)
          {
              this.strError = this.strError + "Msg="+excp.getMessage()+
                                               "\r\n";
              bOk=false;
          }
          // Cleared even if freeing failed, so the next open borrows a fresh connection.
          conndbcenope = null;
        }
        return bOk;
    }

    private boolean executeQuerys() throws GcqsQuerySystemException
    {
        try
        {
            Vector vResultSetAux = new Vector(1);
            Vector vResultSetQuery = null;
            Vector vQueryArgument = null;
            vQueryArgument = (Vector) vArguments.get(0);
            // The block must hold five strings, bound to eight placeholders: arguments 1 and 3 are
            // each used twice.
            if (vQueryArgument.size() != 5)
              throw new GcqsQuerySystemException(1, "Invalid number of arguments");
            // Placeholder 1 is compared as text with the multi-valued entries of the resto type
            // associated with the efficient-power type, and the matching entry's orden selects the
            // efficient-power entry at the same position. For example, associated entries 10, 20,
            // 30 at orden 1 to 3 and efficient entries 5, 8, 12 give 8 for "20". The Double parse
            // truncates, so "20.7" also looks up 20.
            ps0.setLong(1,new Double((String)vQueryArgument.get(0)).longValue());
            // The same destination unit code feeds both the additive and the multiplicative
            // constant subqueries.
            ps0.setLong(2,new Double((String)vQueryArgument.get(1)).longValue());
            ps0.setLong(3,new Double((String)vQueryArgument.get(1)).longValue());
            // Argument 2 is the upper bound for NUM_NIVEL.
            ps0.setLong(4,new Double((String)vQueryArgument.get(2)).longValue());
            // Argument 3 selects the start rule: 0 starts at the element whose id is argument 4,
            // and 1 starts at elements whose parent functional code is argument 4. Any other value
            // matches no start row, so the query returns nothing.
            ps0.setLong(5,new Double((String)vQueryArgument.get(3)).longValue());
            // Argument 4 is bound as a string in both start conditions, with no numeric parsing.
            ps0.setString(6,(String)vQueryArgument.get(4));
            ps0.setLong(7,new Double((String)vQueryArgument.get(3)).longValue());
            ps0.setString(8,(String)vQueryArgument.get(4));
            vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_GET_POT_EFICIENTE");
            // The ResultSet stays open on ps0 and the connection until the next closeStatements.
            vResultSetQuery.add(1, ps0.executeQuery());
            vResultSetAux.add(0,vResultSetQuery);
            this.vResultSet = vResultSetAux;
            return true;
        }
        catch(SQLException sqlex)
        {
            // SQL errors get code -1, and any other failure, such as a non-numeric, null or
            // non-String argument, gets code -2.
            throw new GcqsQuerySystemException(-1,sqlex.toString());
        }
        catch(GcqsQuerySystemException ex)
        {
            throw ex;
        }
        catch(Exception ex)
        {
          throw new GcqsQuerySystemException(-2,ex.toString());
        }
    }


}
