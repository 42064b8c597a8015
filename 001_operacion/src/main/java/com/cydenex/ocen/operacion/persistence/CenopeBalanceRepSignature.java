/*
 * Maps rows of the CENOPE_BALANCE_REP_SIGNATURE table to objects and writes them back through
 * JDBC. Each column is held as a value, a null flag and a modified flag. Setters raise the flags,
 * loading from a result set clears the modified flags, and insert and update build their SQL from
 * the modified flags so only touched columns are written. An OPTIMIST_LOCK counter guards update
 * and delete: the row is matched on ID_SIGNATURE and the lock value last seen, and a miss raises
 * GcgcCorruptedRegisterException. Static helpers read one row, search with caller-written WHERE
 * and ORDER BY text, and compute counts, sums, maxima and minima.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.SequenceGeneratorManager;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * One instance stands for one signature row. A new instance has every column null and unmodified,
 * so inserting it writes only OPTIMIST_LOCK and a FEC_HOR_ACT set to the current time.
 */
public class CenopeBalanceRepSignature {

	// ==================== SQL Queries ====================

	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_BALANCE_REP_SIGNATURE"
                                 + "("
                                 + "ID_SIGNATURE,"
                                 + "SIGNATURE,"
                                 + "USER_ID,"
                                 + "ID_REPORT,"
                                 + "FEC_HOR_ACT,"
                                 + "COD_USU_ACT,"
                                 + "OPTIMIST_LOCK"
                                 + ") VALUES("
                                 + "?,?,?,?,?,?,?"
                                 + ")";

	/**
	 * The delete matches on the key and on the lock value the object holds, so a row whose lock
	 * has moved since it was read is left in place. The read matches on the key alone.
	 */
	private static final String SQL_DELETE = "DELETE FROM CENOPE_BALANCE_REP_SIGNATURE WHERE ID_SIGNATURE=? AND OPTIMIST_LOCK=?";
	private static final String SQL_READ =   "SELECT * FROM CENOPE_BALANCE_REP_SIGNATURE WHERE ID_SIGNATURE=?";

	// ==================== Internal Fields ====================

             private long   idSignature;
             /**
              * The null flag records SQL NULL apart from the primitive value, which is 0 while the
              * column is null. The modified flag marks the column for the next insert or update.
              * Every column below uses the same three fields.
              */
             private boolean idSignatureNull=true;
             private boolean idSignatureModified=false;

             private String signature;
             private boolean signatureNull=true;
             private boolean signatureModified=false;

             private long   userId;
             private boolean userIdNull=true;
             private boolean userIdModified=false;

             private long   idReport;
             private boolean idReportNull=true;
             private boolean idReportModified=false;

             /**
              * Insert and insertAll always write 1 instead of this value. Update and delete send
              * it only in their WHERE clause, and update derives the next lock from it.
              */
             private long   optimistLock;
             private boolean optimistLockNull=true;
             private boolean optimistLockModified=false;

             /**
              * Last-update timestamp. Insert and update fill it with the current time when the
              * caller has not set it.
              */
             private Date   fecHorAct;
             private boolean fecHorActNull=true;
             private boolean fecHorActModified=false;

             private String codUsuAct;
             private boolean codUsuActNull=true;
             private boolean codUsuActModified=false;



   // ==================== Getters and Setters ====================

   public long   getIdSignature()
   {
	    // Returns 0 for a null key, so use isNullIdSignature to tell the two apart.
	    return idSignature;
   }

   public void   setIdSignature(long   _idSignature)
   {
		idSignature = _idSignature;
		idSignatureModified=true;
		idSignatureNull=false;
   }

   public void setNullIdSignature()
   {
		// The value is cleared to 0, but the null flag is what insert and update read, so they
		// bind SQL NULL for this column.
		idSignature = 0;
		idSignatureModified=true;
		idSignatureNull=true;
   }

   public static double sumIdSignature(Connection _connection, String _where) throws SQLException
   {
		// Sums the column over the rows matching the caller's WHERE text. See sumByCriteria for
		// what an empty match returns.
		return sumByCriteria(_connection, _where, "ID_SIGNATURE");
   }

   public boolean isNullIdSignature()
   {
        return idSignatureNull;
   }

   public String getSignature()
   {
		// Both a Java null and the literal text "null" come back as an empty string, so callers
		// never get null here. Use isNullSignature to detect SQL NULL.
		if (signature == null) return "";
		if (signature.equals("null")) return "";
		return signature;
   }

   public void   setSignature(String   _signature)
   {
		signature = _signature;
		signatureModified=true;
		// Passing null works like setNullSignature: the column is still marked modified and is
		// written as NULL.
		signatureNull = (signature == null ? true : false);
   }

   public void setNullSignature()
   {
		signature = null;
		signatureModified=true;
		signatureNull = true;
   }

   public boolean isNullSignature()
   {
        return signatureNull;
   }

   public long   getUserId()
   {
	    return userId;
   }

   public void   setUserId(long   _userId)
   {
		userId = _userId;
		userIdModified=true;
		userIdNull=false;
   }

   public void setNullUserId()
   {
		userId = 0;
		userIdModified=true;
		userIdNull=true;
   }

   public static double sumUserId(Connection _connection, String _where) throws SQLException
   {
		return sumByCriteria(_connection, _where, "USER_ID");
   }

   public boolean isNullUserId()
   {
        return userIdNull;
   }

   public long   getIdReport()
   {
	    return idReport;
   }

   public void   setIdReport(long   _idReport)
   {
		idReport = _idReport;
		idReportModified=true;
		idReportNull=false;
   }

   public void setNullIdReport()
   {
		idReport = 0;
		idReportModified=true;
		idReportNull=true;
   }

   public static double sumIdReport(Connection _connection, String _where) throws SQLException
   {
		return sumByCriteria(_connection, _where, "ID_REPORT");
   }

   public boolean isNullIdReport()
   {
        return idReportNull;
   }


   public long   getOptimistLock()
   {
	    return optimistLock;
   }

   public void   setOptimistLock(long   _optimistLock)
   {
		optimistLock = _optimistLock;
		optimistLockModified=true;
		optimistLockNull=false;
   }

   public void setNullOptimistLock()
   {
		optimistLock = 0;
		optimistLockModified=true;
		optimistLockNull=true;
   }

   public static double sumOptimistLock(Connection _connection, String _where) throws SQLException
   {
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
   }

   public boolean isNullOptimistLock()
   {
        return optimistLockNull;
   }

   public Date   getFecHorAct()
   {
	    return fecHorAct;
   }

   public void   setFecHorAct(Date   _fecHorAct)
   {
		fecHorAct = _fecHorAct;
		fecHorActModified=true;
		fecHorActNull = (fecHorAct == null ? true : false);
   }

   /**
    * Behaves exactly like setFecHorAct: it stores the date, marks it modified and derives the null
    * flag from whether the date is null.
    */
   public void setFecHorActExtended(Date   _fecHorAct)
   {
		fecHorAct = _fecHorAct;
		fecHorActModified=true;
		fecHorActNull = (fecHorAct == null ? true : false);
   }

   public void setNullFecHorAct()
   {
		fecHorAct = null;
		fecHorActModified=true;
		fecHorActNull = true;
   }

   public boolean isNullFecHorAct()
   {
        return fecHorActNull;
   }


   public String getCodUsuAct()
   {
		// Same rule as getSignature: a null or the text "null" yields an empty string.
		if (codUsuAct == null) return "";
		if (codUsuAct.equals("null")) return "";
		return codUsuAct;
   }

   public void   setCodUsuAct(String   _codUsuAct)
   {
		codUsuAct = _codUsuAct;
		codUsuActModified=true;
		codUsuActNull = (codUsuAct == null ? true : false);
   }

   public void setNullCodUsuAct()
   {
		codUsuAct = null;
		codUsuActModified=true;
		codUsuActNull = true;
   }

   public boolean isNullCodUsuAct()
   {
        return codUsuActNull;
   }


   // ==================== Copy ====================

   public CenopeBalanceRepSignature copy()
   {
       // The copy is built through the setters, so every column of the new object is marked
       // modified and inserting it writes all columns. String columns pass through the getters, so
       // a stored "null" text arrives as an empty string. The lock value is copied as well.
       CenopeBalanceRepSignature newObj = new CenopeBalanceRepSignature();
       if (idSignatureNull)  newObj.setNullIdSignature(); else newObj.setIdSignature(this.getIdSignature());
       if (signatureNull)  newObj.setNullSignature(); else newObj.setSignature(this.getSignature());
       if (userIdNull)  newObj.setNullUserId(); else newObj.setUserId(this.getUserId());
       if (idReportNull)  newObj.setNullIdReport(); else newObj.setIdReport(this.getIdReport());
       if (optimistLockNull)  newObj.setNullOptimistLock(); else newObj.setOptimistLock(this.getOptimistLock());
       if (fecHorActNull)  newObj.setNullFecHorAct(); else newObj.setFecHorAct(this.getFecHorAct());
       if (codUsuActNull)  newObj.setNullCodUsuAct(); else newObj.setCodUsuAct(this.getCodUsuAct());
	   return newObj;
   }

   /**
    * Called after a successful insert, update or load, so the next update writes only the columns
    * changed after that point.
    */
   protected void resetModifiedFlags()
   {
		idSignatureModified = false;
		signatureModified = false;
		userIdModified = false;
		idReportModified = false;
		optimistLockModified = false;
		fecHorActModified = false;
		codUsuActModified = false;
   }

   /**
    * Used after delete, so inserting the same object again writes every column and not only those
    * touched since the last load.
    */
   protected void setModifiedFlags()
   {
		idSignatureModified = true;
		signatureModified = true;
		userIdModified = true;
		idReportModified = true;
		optimistLockModified = true;
		fecHorActModified = true;
		codUsuActModified = true;
   }


   // ==================== Database Management ====================

   public boolean insert(Connection _connection) throws SQLException
   {
        StringBuffer strColumns = new StringBuffer(93);
        StringBuffer strValues = new StringBuffer(21);
        char cFirstTime = ' ';

		// Generate sentence
        if (!fecHorActModified)
        {
            // Setting the timestamp here also raises fecHorActModified, so FEC_HOR_ACT is always
            // among the inserted columns.
            setFecHorAct(new java.sql.Date(System.currentTimeMillis()));
        }

        // Each modified column adds a quoted name and one placeholder, and cFirstTime is a space
        // before the first entry and a comma after it. Example: with only SIGNATURE and the
        // defaulted FEC_HOR_ACT modified, the columns become '
        // "SIGNATURE","FEC_HOR_ACT","OPTIMIST_LOCK"' and the values ' ?,?,?'.
        if (idSignatureModified)
		{
			strColumns.append(cFirstTime).append('"').append("ID_SIGNATURE").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}

        if (signatureModified)
		{
			strColumns.append(cFirstTime).append('"').append("SIGNATURE").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}

        if (userIdModified)
		{
			strColumns.append(cFirstTime).append('"').append("USER_ID").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}

        if (idReportModified)
		{
			strColumns.append(cFirstTime).append('"').append("ID_REPORT").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}

        if (fecHorActModified)
		{
			strColumns.append(cFirstTime).append('"').append("FEC_HOR_ACT").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}

        if (codUsuActModified)
		{
			strColumns.append(cFirstTime).append('"').append("COD_USU_ACT").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}

       // OPTIMIST_LOCK is appended whatever optimistLockModified says, so it is always the last
       // placeholder.
       strColumns.append(cFirstTime).append('"').append("OPTIMIST_LOCK").append('"');
       strValues.append(cFirstTime).append('?');
       cFirstTime = ',';

        StringBuffer strSentence =  new StringBuffer(52 + strColumns.length()+ strValues.length());
        strSentence.append("INSERT INTO CENOPE_BALANCE_REP_SIGNATURE(")
                .append(strColumns).append(") VALUES (").append(strValues).append(")");

        PreparedStatement ps = null;
        int iIndex = 1;

        try
		{
		    ps = _connection.prepareStatement(strSentence.toString());
			// Binding repeats the same flag checks in the same order as the column list above,
			// because iIndex counts placeholders. Reordering either block would put values into
			// the wrong columns.
			if (idSignatureModified)
			{
			    if (this.idSignatureNull)
			    {
			        ps.setNull(iIndex,Types.NUMERIC);
			    }
			    else
			    {
			        ps.setLong(iIndex,this.getIdSignature());
			    }
				iIndex++;
			}
			if (signatureModified)
			{
			    if (this.signatureNull)
			    {
			        ps.setNull(iIndex,Types.VARCHAR);
			    }
			    else
			    {
			        // Binds the raw field rather than getSignature, so a stored "null" text is
			        // written as that text.
			        ps.setString(iIndex,this.signature);
			    }
				iIndex++;
			}
			if (userIdModified)
			{
			    if (this.userIdNull)
			    {
			        ps.setNull(iIndex,Types.NUMERIC);
			    }
			    else
			    {
			        ps.setLong(iIndex,this.getUserId());
			    }
				iIndex++;
			}
			if (idReportModified)
			{
			    if (this.idReportNull)
			    {
			        ps.setNull(iIndex,Types.NUMERIC);
			    }
			    else
			    {
			        ps.setLong(iIndex,this.getIdReport());
			    }
				iIndex++;
			}
			if (fecHorActModified)
			{
			    if (this.fecHorActNull)
			    {
			        ps.setNull(iIndex,Types.DATE);
			    }
			    else
			    {
			        // The date is bound as a Timestamp built from its milliseconds, so the time of
			        // day taken from System.currentTimeMillis is kept. A null date is bound as
			        // Types.DATE.
			        ps.setTimestamp(iIndex,new java.sql.Timestamp(this.getFecHorAct().getTime()));
			    }
				iIndex++;
			}
			if (codUsuActModified)
			{
			    if (this.codUsuActNull)
			    {
			        ps.setNull(iIndex,Types.VARCHAR);
			    }
			    else
			    {
			        ps.setString(iIndex,this.codUsuAct);
			    }
				iIndex++;
			}
            // A new row always starts at lock 1, and the object is set to match so that a
            // following update or delete finds the row.
            ps.setLong(iIndex,1);
            this.setOptimistLock(1);
			ps.executeUpdate();
        }
        finally
		{
            if (ps != null)
			{
                ps.close();
            }
        }

		// Reached only when executeUpdate did not throw. On failure the modified flags stay set,
		// so the same insert can be tried again.
		resetModifiedFlags();
		return true;
   }

   /**
    * Writes every column from the current values and null flags, whatever the modified flags say.
    * Unlike insert, it does not default FEC_HOR_ACT, so an unset date goes in as NULL.
    */
   public boolean insertAll(Connection _connection) throws SQLException
   {
        PreparedStatement ps = null;
        int iIndex = 1;

        try
		{
		    ps = _connection.prepareStatement(SQL_INSERT_ALL);

			if (idSignatureNull)
			{
			    ps.setNull(iIndex,Types.NUMERIC);
			}
			else
			{
			    ps.setLong(iIndex,idSignature);
			}
			iIndex++;
			if (signatureNull)
			{
			    ps.setNull(iIndex,Types.VARCHAR);
			}
			else
			{
			    ps.setString(iIndex,signature);
			}
			iIndex++;
			if (userIdNull)
			{
			    ps.setNull(iIndex,Types.NUMERIC);
			}
			else
			{
			    ps.setLong(iIndex,userId);
			}
			iIndex++;
			if (idReportNull)
			{
			    ps.setNull(iIndex,Types.NUMERIC);
			}
			else
			{
			    ps.setLong(iIndex,idReport);
			}
			iIndex++;
			if (fecHorActNull)
			{
			    ps.setNull(iIndex,Types.DATE);
			}
			else
			{
			    ps.setTimestamp(iIndex,new java.sql.Timestamp(fecHorAct.getTime()));
			}
			iIndex++;
			if (codUsuActNull)
			{
			    ps.setNull(iIndex,Types.VARCHAR);
			}
			else
			{
			    ps.setString(iIndex,codUsuAct);
			}
			iIndex++;
            // The seventh placeholder is OPTIMIST_LOCK, which is again fixed at 1.
            ps.setLong(iIndex,1);
            this.setOptimistLock(1);
			ps.executeUpdate();
        }
        finally
		{
            if (ps != null)
			{
                ps.close();
            }
        }

		resetModifiedFlags();
		return true;
   }

   /**
    * Builds a SET list of the modified columns plus OPTIMIST_LOCK and matches the row on
    * ID_SIGNATURE and the lock value this object holds. Both WHERE values come from the fields and
    * are bound after the SET values.
    */
   public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
   {
        StringBuffer strSet = new StringBuffer(107);
        char cFirstTime=' ';
        boolean hasColumnToUpdate = false;
        long lNextOptimistLock = 1;

        if (!fecHorActModified)
        {
            // Same default as insert: an untouched timestamp is set to the current time and is
            // therefore written too.
            setFecHorAct(new java.sql.Date(System.currentTimeMillis()));
        }

        if (idSignatureModified)
        {
            strSet.append(cFirstTime).append("ID_SIGNATURE").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (signatureModified)
        {
            strSet.append(cFirstTime).append("SIGNATURE").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (userIdModified)
        {
            strSet.append(cFirstTime).append("USER_ID").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (idReportModified)
        {
            strSet.append(cFirstTime).append("ID_REPORT").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (fecHorActModified)
        {
            strSet.append(cFirstTime).append("FEC_HOR_ACT").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (codUsuActModified)
        {
            strSet.append(cFirstTime).append("COD_USU_ACT").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

		// The lock column goes last, so its placeholder comes right before the two WHERE
		// placeholders.
		strSet.append(cFirstTime).append("OPTIMIST_LOCK").append("=?");

        if (hasColumnToUpdate)
		{
	        StringBuffer strSentence = new StringBuffer(81 + strSet.length());
	        strSentence.append("UPDATE CENOPE_BALANCE_REP_SIGNATURE SET ").append(strSet).append(" WHERE ID_SIGNATURE=? AND OPTIMIST_LOCK=?");

	        PreparedStatement psUpdate = null;
            int iIndex = 1;

	        try
            {
	            psUpdate = _connection.prepareStatement(strSentence.toString());
	            if (idSignatureModified)
	            {
	                if (this.idSignatureNull)
	                {
	                    psUpdate.setNull(iIndex,Types.NUMERIC);
	                }
	                else
	                {
	                    psUpdate.setLong(iIndex,this.getIdSignature());
	                }
	                iIndex++;
	            }
	            if (signatureModified)
	            {
	                if (this.signatureNull)
	                {
	                    psUpdate.setNull(iIndex,Types.VARCHAR);
	                }
	                else
	                {
	                    psUpdate.setString(iIndex,this.signature);
	                }
	                iIndex++;
	            }
	            if (userIdModified)
	            {
	                if (this.userIdNull)
	                {
	                    psUpdate.setNull(iIndex,Types.NUMERIC);
	                }
	                else
	                {
	                    psUpdate.setLong(iIndex,this.getUserId());
	                }
	                iIndex++;
	            }
	            if (idReportModified)
	            {
	                if (this.idReportNull)
	                {
	                    psUpdate.setNull(iIndex,Types.NUMERIC);
	                }
	                else
	                {
	                    psUpdate.setLong(iIndex,this.getIdReport());
	                }
	                iIndex++;
	            }
	            if (fecHorActModified)
	            {
	                if (this.fecHorActNull)
	                {
	                    psUpdate.setNull(iIndex,Types.DATE);
	                }
	                else
	                {
	                    psUpdate.setTimestamp(iIndex,new java.sql.Timestamp(this.getFecHorAct().getTime()));
	                }
	                iIndex++;
	            }
	            if (codUsuActModified)
	            {
	                if (this.codUsuActNull)
	                {
	                    psUpdate.setNull(iIndex,Types.VARCHAR);
	                }
	                else
	                {
	                    psUpdate.setString(iIndex,this.codUsuAct);
	                }
	                iIndex++;
	            }

				// The lock cycles through 1 to 99: 5 becomes 6, 99 wraps to 1, and a null lock
				// (held as 0) becomes 1.
				if (optimistLock < 99)
				{
					lNextOptimistLock = optimistLock + 1;
				}
				else
				{
					lNextOptimistLock = 1;
				}

				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;
                // WHERE values are the key, then the lock value the object held before this
                // update. The SET clause already carries lNextOptimistLock.
                psUpdate.setLong(iIndex, idSignature);
                iIndex++;
				psUpdate.setLong(iIndex, optimistLock);

		        // Zero rows means no row has this key with this lock, either because the row is
		        // gone or because another writer already moved the lock. The object then keeps its
		        // old lock and its modified flags.
		        if (psUpdate.executeUpdate() == 0)
                {
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_BALANCE_REP_SIGNATURE");
		        }
	        }
            finally
			{
	             if (psUpdate != null)
				 {
			         psUpdate.close();
			     }
	        }

			// Adopted only after the row was written, so the in-memory lock matches the stored one
			// for the next update or delete.
			setOptimistLock(lNextOptimistLock);
	        resetModifiedFlags();
		}

        return true;
    }

	 /**
	  * Deletes by key and current lock. Zero affected rows raises GcgcCorruptedRegisterException,
	  * as in update.
	  */
	 public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
	 {
	        PreparedStatement ps = null;
            int iIndex = 1;

	        try
			{
		   	   ps = _connection.prepareStatement(SQL_DELETE);
               ps.setLong(iIndex,idSignature);
               iIndex++;
	           ps.setLong(iIndex,optimistLock);

		   	   if (ps.executeUpdate() == 0)
               {
				   throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_BALANCE_REP_SIGNATURE");
		   	   }
	        }
	        finally
			{
	              if (ps != null)
				  {
		             ps.close();
		          }
	        }

			// Marks all columns modified, so a later insert of this object writes the full row
			// back.
			setModifiedFlags();
        	return true;
	}

	/**
	 * Returns the loaded row, or null when no row has this key.
	 */
	public static CenopeBalanceRepSignature read(Connection _connection, long _idSignature) throws SQLException
	{
		CenopeBalanceRepSignature refCenopeBalanceRepSignature = new CenopeBalanceRepSignature();

		PreparedStatement ps = null;
        ResultSet rs = null;
        int iIndex = 1;

		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex,_idSignature);
		iIndex++;

		rs = ps.executeQuery();

		// Only the first matching row is loaded.
		if (rs.next())
		{
			refCenopeBalanceRepSignature.loadResultSet(rs);
		}
		else
		{
			refCenopeBalanceRepSignature = null;
		}

		ps.close();
		return refCenopeBalanceRepSignature;
	}

   /**
    * Reads the current row by column name. Each wasNull call must come right after its own getter,
    * because it reports on the last column read.
    */
   public void loadResultSet(ResultSet _rs) throws SQLException
   {
         this.idSignature = _rs.getLong("ID_SIGNATURE");
         this.idSignatureNull = _rs.wasNull();

         this.signature = _rs.getString("SIGNATURE");
         this.signatureNull = _rs.wasNull();

         this.userId = _rs.getLong("USER_ID");
         this.userIdNull = _rs.wasNull();

         this.idReport = _rs.getLong("ID_REPORT");
         this.idReportNull = _rs.wasNull();

         this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
         this.optimistLockNull = _rs.wasNull();

         // getDate is called twice here, and the second call is the one whose null state wasNull
         // reports below.
         if (_rs.getDate("FEC_HOR_ACT") != null)
	     {
	         this.fecHorAct = new java.sql.Date(_rs.getDate("FEC_HOR_ACT").getTime());
  	     }
	     else
	     {
	         this.fecHorAct = null;
	     }
	     this.fecHorActNull = _rs.wasNull();

         this.codUsuAct = _rs.getString("COD_USU_ACT");
         this.codUsuActNull = _rs.wasNull();

         // A freshly loaded object has nothing pending, so an update right after loading writes
         // only FEC_HOR_ACT and the lock.
         this.resetModifiedFlags();
   }

   /**
    * _where and _sort are put into the SQL as written, so they must be SQL text valid for this
    * table, and a null or blank value drops its clause. All matching rows are loaded into the
    * returned Vector, which is empty when nothing matches.
    */
   public static Vector search (Connection _connection, String _where, String _sort) throws SQLException
   {
        String query = "SELECT * FROM CENOPE_BALANCE_REP_SIGNATURE ";
        if (_where != null && _where.trim().length() > 0)
        {
            query += "WHERE " + _where + " ";
        }

        if (_sort != null && _sort.trim().length() > 0)
        {
            query += " ORDER BY " + _sort + " ";
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Vector myCenopeBalanceRepSignaturees = new Vector();

        while(ls_rs.next())
        {
            CenopeBalanceRepSignature myCenopeBalanceRepSignature = new CenopeBalanceRepSignature();
            myCenopeBalanceRepSignature.loadResultSet(ls_rs);
            myCenopeBalanceRepSignaturees.addElement(myCenopeBalanceRepSignature);
        }

        ls_rs.close();
        myStatement.close();

        return myCenopeBalanceRepSignaturees;
   }

   /**
    * Runs the same query as search but loads rows one at a time. The statement and result set stay
    * open until the caller closes the returned iterator.
    */
   public static ISQLIterator searchIterator (Connection _connection, String _where, String _sort) throws SQLException
   {
        String query = "SELECT * FROM CENOPE_BALANCE_REP_SIGNATURE ";
        if (_where != null && _where.trim().length() > 0)
        {
            query += "WHERE " + _where + " ";
        }

        if (_sort != null && _sort.trim().length() > 0)
        {
            query += " ORDER BY " + _sort + " ";
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);

        ISQLIterator itCenopeBalanceRepSignaturees = new SQLIterator(ls_rs);

        return itCenopeBalanceRepSignaturees;
   }

	/**
	 * COUNT(*) always yields exactly one row, so a single next call is enough, and no matching
	 * rows gives 0.
	 */
	public static long countByCriteria (Connection _connection, String _where) throws SQLException
	{
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_BALANCE_REP_SIGNATURE ";
		if (_where != null && _where.trim().length() > 0)
        {
			query += "WHERE " + _where + " ";
		}

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
        ls_rs.close();
        myStatement.close();
		return ll_recordCount;
	}

	/**
	 * Used by the sumX methods. SUM over no matching rows is SQL NULL, which getDouble reports as
	 * 0, so an empty match and a true zero sum look the same.
	 */
	private static double sumByCriteria(
										Connection _connection,
										String _where,
										String _columnName)
									throws SQLException
	{
		String query =
			"SELECT SUM("
				+ _columnName
				+ ") AS SUMATORY FROM CENOPE_BALANCE_REP_SIGNATURE ";
		if (_where != null && _where.trim().length() > 0)
        {
			query += "WHERE " + _where + " ";
		}

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		double ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
        myStatement.close();
		return ld_sumatory;
	}

	/**
	 * The function and column names go into the SQL as written. A NULL result returns null,
	 * BigDecimal results become Double, and Timestamp results become java.sql.Date. Other types
	 * are returned as the driver gives them.
	 */
	private static Object functionByCriteria(
		Connection _connection,
		String _where,
		String _columnName,
		String _function)
		throws SQLException
	{
		String query =
			"SELECT "
				+ _function
				+ "("
				+ _columnName
				+ ") AS CALCULATION FROM CENOPE_BALANCE_REP_SIGNATURE ";
		if (_where != null && _where.trim().length() > 0)
        {
			query += "WHERE " + _where + " ";
		}

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		if (ls_rs.next())
		{
			obj_result = ls_rs.getObject("CALCULATION");
			if (obj_result instanceof BigDecimal)
			{
				obj_result = new Double(((BigDecimal) obj_result).doubleValue());
			}
			else if (obj_result instanceof java.sql.Timestamp)
			{
				obj_result = new java.sql.Date(((java.sql.Timestamp) obj_result).getTime());
			}
		}
		ls_rs.close();
        myStatement.close();
		return obj_result;
	}

	public static Object maxByCriteria(Connection _connection, String _where, String _columnName)
		throws SQLException
	{
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	public static Object minByCriteria(Connection _connection, String _where, String _columnName)
		throws SQLException
	{
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

   //make sequence and assign to id
   public void newId(Connection _connection) throws SQLException
   {
	   // Takes the next value of the CENOPE_SEQ_BALANCE_REP_SIG sequence from the default
	   // generator, passing this class's name. It stores the value as the key and marks it
	   // modified, so insert includes it.
	   setIdSignature(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_BALANCE_REP_SIG", getClass().getName(), _connection));
   }

   //make sequence and assign to id using a pooled connection
   public void newId() throws SQLException
   {
	   // Borrows a pooled connection only for the sequence call and returns it in finally, even
	   // when the call throws.
	   isf.db.Pool refPool = isf.db.Pool.getInstance();
	   Connection conn = null;
	   try
	   {
		   conn = refPool.getConnection();
		   newId(conn);
	   }
	   finally
	   {
		   if (conn != null) refPool.freeConnection(conn);
	   }
   }

/**
 *    SQL read iterator over an open result set
 */
	protected static class SQLIterator implements ISQLIterator
	{
		ResultSet rs;
		/**
		 * ne holds whether rs is on an unread row. The constructor reads ahead so that hasNext can
		 * answer without moving the cursor.
		 */
		boolean ne;

		public SQLIterator(ResultSet _rs) throws SQLException
		{
			this.rs = _rs;
			ne = rs.next();
		}

        @Override
        public boolean hasNext() throws SQLException
        {
            return ne;
        }

		public Object next() throws SQLException
		{
		    if (hasNext())
		    {
    			CenopeBalanceRepSignature myCenopeBalanceRepSignature = new CenopeBalanceRepSignature();
    			myCenopeBalanceRepSignature.loadResultSet(this.rs);
    			// Advances only after loading, because loadResultSet reads from the current row.
    			this.ne = this.rs.next();
    			return myCenopeBalanceRepSignature;
		    }
		    else
		    {
		        // Thrown once the last row has been returned.
		        throw new NoSuchElementException();
		    }
		}

		@Override
		public void close() throws SQLException
		{
			// The statement is taken before the result set is closed. Closing both releases what
			// searchIterator left open.
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}
}
