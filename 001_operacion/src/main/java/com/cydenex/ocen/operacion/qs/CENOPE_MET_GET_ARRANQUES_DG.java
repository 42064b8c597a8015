/*
 * Lists decoupling and coupling times from CENOPE_RELA_COMUNIC_DG for one day and a set of
 * installation codes. The first SELECT reads the cycling timestamps. The second reads the
 * instruction timestamp, which goes to the decouple column for type 'D' and to the couple column
 * for type 'A'. UNION merges both parts and drops duplicate rows. prepare checks the two
 * arguments, fills the SQL pattern, prepares the statement and binds the codes; executeQuerys runs
 * it and stores the ResultSet under CENOPE_QRY_GET_ARRANQUES_DG.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.domain.gcqs.PatternTemplateSQL;
import isf.util.GcqsQuerySystemException;
import isf.util.NotEnoughArgumentsException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENOPE_MET_GET_ARRANQUES_DG implements IExecutorMethod {

    private String strError = null;
    private String strMethodName = null;
    private Vector vArguments = null;
    private Vector vResultSet = null;
    private boolean bSetConnection = false;
    private PreparedStatement ps = null;
    private Pool refPool = Pool.getInstance();
    private Connection conndbcenope = null;

public void init(java.lang.String strMethod, java.util.Vector vArgumentValues, long lUserId, java.lang.String strUserName, long lProfileId, java.lang.String strLanguage, java.lang.String strCountry) {
   strMethodName = strMethod;
   vArguments = vArgumentValues;
}

public void setConnection(java.sql.Connection conn) {

   if(conn != null)
   {
      // A caller-supplied connection replaces any pool connection, which is returned first;
      // afterwards only the caller opens and closes it.
      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
   }
}

public java.util.Vector getMaxNumberOfRecords() {

   Vector vMaxNumberOfRecords = new Vector(1);

   vMaxNumberOfRecords.add(0, new Integer(0));

   return  vMaxNumberOfRecords;
}

public ResultSet getResultSet(java.lang.String strQueryName) throws NameNotFoundException {

   // Any other query name gives error 13. The ResultSet can be read only after a successful
   // execute.
   if(strQueryName.equals("CENOPE_QRY_GET_ARRANQUES_DG") == false)
   {throw new NameNotFoundException( 13, strQueryName );
   }
   else
   {return ( (ResultSet)((Vector)vResultSet.get(0)).get(1) );
   }
}

public boolean execute() throws isf.util.GcqsQuerySystemException {

   return  (execute(ResultSet.TYPE_FORWARD_ONLY));
}

public boolean execute( int nBrowseMode ) throws isf.util.GcqsQuerySystemException {

   try {
      closeStatements();
      prepare(nBrowseMode);
      return (executeQuerys());
   }
   catch(GcqsQuerySystemException ex)
   {
      throw ex;
   }
   catch(SQLException ex)
   {
      throw new GcqsQuerySystemException( -1, ex.toString() );
   }
}

public boolean execute(java.lang.String strMethod, java.util.Vector vArgumentsParam) throws isf.util.GcqsQuerySystemException {

   return  (execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY));
}

public boolean execute(java.lang.String strMethod, java.util.Vector vArgumentsParam, int nBrowseMode) throws isf.util.GcqsQuerySystemException {

   try {
      closeStatements();
      strMethodName = strMethod;
      vArguments = vArgumentsParam;
      prepare(nBrowseMode);
      return (executeQuerys());
   }
   catch(GcqsQuerySystemException ex)
   {
      throw ex;
   }
   catch(SQLException ex)
   {
      throw new GcqsQuerySystemException( -1, ex.toString() );
   }
}

public java.util.Vector getResults() {

   return (vResultSet);
}

public void closeStatements() throws SQLException {

   boolean bError = false;

   strError = new String();

   try {
      if(ps != null)
         ps.close();
   }
   catch(SQLException sqlex)
   {  strError = strError + "Msg="  + sqlex.getMessage()   + ", "
                               + "Error code=" + sqlex.getErrorCode() + ", "
                               + "State="      + sqlex.getSQLState()   + "\r\n";
      bError = true;
   }

   ps = null;

   // The connection is released even when a statement failed to close; either failure ends
   // in one SQLException.
   String strStmtError = strError;
   // closeConnections clears strError, so the statement message saved beforehand is joined back in
   // front of the connection message.
   boolean bConnOk = closeConnections();
   strError = strStmtError + strError;
   if(bError || !bConnOk)
      throw new SQLException(strError);
}

private void prepare( int nBrowseMode ) throws SQLException, GcqsQuerySystemException {

   if(vArguments.size() != 1)
   {  throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
   }

   // OPEN CONNECTION
   if(openConnections() == false)
   {  throw new SQLException(strError);
   }

   /*
   #--> ATTENTION : Arguments must be checked to avoid errors.
   #--> At least number of args must be checked. Type check is optional.
   */
   Vector vQueryArgument = (Vector)vArguments.get(0);
   // Element 0 is the day as a YYYY-MM-DD string and element 1 is a String[] of installation
   // codes; any other count gives error 1.
   if(vQueryArgument.size() != 2)
   {  throw new GcqsQuerySystemException(1, "Invalid number of arguments");
   }


   /*
   #--> The SQL statement is generated from a SQL pattern and the argument values
   #--> with an isf.domain.gcqs.PatternTemplateSQL.
   #-->
   #--> bArrayExpected tells whether an array or a scalar value is being read, so that
   #--> a ClassCastException can be reported with the right error.
   */
   PatternTemplateSQL ptSQL;
   String[] astrInstalaciones = null;
   boolean bArrayExpected = false;
   try {
    // Each date comparison cuts the timestamp to its day through to_char and to_date with
    // dd/mm/yyyy, so any time on the given day matches. The five ? slots are filled, in text
    // order, by setArgument 0 to 4 below.
    ptSQL = new PatternTemplateSQL(
         "SELECT (SELECT NOM_FUNCIONAL    " +
         "FROM CENBDE_V_ELEMENTOS    " +
         "WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( rel.COD_INSTALACION )) inst,    " +
         "TO_CHAR(rel.hora_ciclado_desac_de, 'HH24.MI') hora_desacople,    " +
         "TO_CHAR(rel.hora_ciclado_acop_de, 'HH24.MI') hora_acople,    " +
         "rel.cod_tipo_instruccion tipo    " +
         "FROM CENOPE_RELA_COMUNIC_DG REL    " +
         "WHERE (to_date(to_char(rel.hora_ciclado_desac_de,'dd/mm/yyyy'),'dd/mm/yyyy')= ?    " +
         "OR    " +
         "to_date(to_char(rel.hora_ciclado_acop_de,'dd/mm/yyyy'),'dd/mm/yyyy')= ? )    " +
         "AND rel.COD_INSTALACION IN (? )   " +
         "union   " +
         "SELECT (SELECT NOM_FUNCIONAL    " +
         "FROM CENBDE_V_ELEMENTOS    " +
         "WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( rel.COD_INSTALACION )) inst,    " +
         "decode(REL.COD_TIPO_INSTRUCCION, 'D', TO_CHAR( rel.FEC_HOR_INSTRUCCION, 'HH24.MI' )),    " +
         "decode(REL.COD_TIPO_INSTRUCCION, 'A', TO_CHAR( rel.FEC_HOR_INSTRUCCION, 'HH24.MI' )),    " +
         "rel.COD_TIPO_INSTRUCCION tipo    " +
         "FROM cenope_rela_comunic_dg rel    " +
         "WHERE to_date(to_char(rel.FEC_HOR_INSTRUCCION,'dd/mm/yyyy'),'dd/mm/yyyy')= ?    " +
         "AND rel.COD_INSTALACION IN (? )"
   );

   bArrayExpected = false;
      // The day goes into the SQL text as a TO_DATE literal, not as a bound value, and
      // escapeQuotes keeps it inside the quotes. Slots 0, 1 and 3 all receive the same day.
      ptSQL.setArgument(0,("TO_DATE('" + escapeQuotes((String)vQueryArgument.get(0)) + "', 'YYYY-MM-DD')"), 1);
      bArrayExpected = false;
      ptSQL.setArgument(1,("TO_DATE('" + escapeQuotes((String)vQueryArgument.get(0)) + "', 'YYYY-MM-DD')"), 1);
      bArrayExpected = true;
      astrInstalaciones = (String[])vQueryArgument.get(1);
      // An empty list would leave nothing inside IN (), so it is refused with error 19.
      if(astrInstalaciones.length == 0)
         throw new GcqsQuerySystemException(19, "Empty arrays not allowed");

      // The IN list becomes one marker per code, so three codes give "?, ?, ?". The codes
      // themselves are bound after prepareStatement.
      ptSQL.setArgument(2, parameterMarkers(astrInstalaciones.length), 1);
   bArrayExpected = false;
      ptSQL.setArgument(3,("TO_DATE('" + escapeQuotes((String)vQueryArgument.get(0)) + "', 'YYYY-MM-DD')"), 1);
      bArrayExpected = true;
      astrInstalaciones = (String[])vQueryArgument.get(1);
      if(astrInstalaciones.length == 0)
         throw new GcqsQuerySystemException(19, "Empty arrays not allowed");

      ptSQL.setArgument(4, parameterMarkers(astrInstalaciones.length), 1);

   }
   catch(ClassCastException ex)
   {
    // Example: if element 1 is a single String instead of a String[], the cast fails while the
    // flag is true and error 11 is raised; a date that is not a String gives error 12.
    throw new GcqsQuerySystemException(
      ( bArrayExpected == true ? 11 : 12 ),
      (( bArrayExpected == true ? "An array value" : "A primitive value" ) + " was expected" )
    );
   }
   try
   {
      ps = conndbcenope.prepareStatement
      (
         ptSQL.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY
      );
      // Both IN lists hold the same codes, and their markers are the only ones in the statement.
      // With n codes, the first list uses positions 1..n and the second n+1..2n. For
      // {"12","40","7"}: i=0 binds "12" at 1 and 4, i=1 binds "40" at 2 and 5, and i=2 binds "7"
      // at 3 and 6.
      for(int i = 0; i < astrInstalaciones.length; i++)
      {
         ps.setString(i + 1, astrInstalaciones[i]);
         ps.setString(astrInstalaciones.length + i + 1, astrInstalaciones[i]);
      }
      ps.setMaxRows(0);
   }
   catch(NotEnoughArgumentsException neaex)
   {
      // A template that still lacks arguments becomes an SQLException, which execute reports as
      // error -1.
      throw new SQLException(neaex.toString());
   }
}

// Doubles single quotes so the value stays inside its SQL string literal.
private static String escapeQuotes(String strValue) {

   // A null value passes through as null.
   return (strValue == null ? null : strValue.replace("'", "''"));
}

// Builds a comma separated list of JDBC parameter markers.
private static String parameterMarkers(int nCount) {

   // A count of zero would give an empty string, but prepare rejects empty arrays before calling
   // this.
   StringBuffer sbMarkers = new StringBuffer();
   for(int i = 0; i < nCount; i++)
   {
      if(i > 0)
         sbMarkers.append(", ");
      sbMarkers.append("?");
   }
   return (sbMarkers.toString());
}

private boolean openConnections() {

   boolean bOk = true;

   strError = new String();

   if(bSetConnection == false)
   {
      try {
         if(conndbcenope == null)
            conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_GET_ARRANQUES_DG");
      }
      catch(Exception excp)
      { strError = strError + "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
   }

   return (bOk);
}

private boolean closeConnections() {

   boolean bOk = true;

   strError = new String();

   if(bSetConnection == false)
   {
      try {
         if(conndbcenope != null)
            refPool.freeConnection("dbcenope", "CENOPE_MET_GET_ARRANQUES_DG", conndbcenope);
      }
      catch(Exception excp)
      { strError = strError + "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }

      conndbcenope = null;
   }

   return (bOk);
}

private boolean executeQuerys() throws GcqsQuerySystemException {
   Vector vResultSetQuery;
   Vector vResultSetAux = new Vector(1);
   try {


      vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_GET_ARRANQUES_DG");
      // No argument checks here, because prepare has already checked and bound everything. SQL
      // failures map to -1 and anything else to -2.
      vResultSetQuery.add(1, ps.executeQuery());

      vResultSetAux.add(0, vResultSetQuery);


      vResultSet = vResultSetAux;


      return (true);
   }
   catch(SQLException sqlex)
   {  throw new GcqsQuerySystemException( -1, sqlex.toString() );
   }
   catch(Exception ex)
   {  throw new GcqsQuerySystemException( -2, ex.toString() );
   }
}
}
