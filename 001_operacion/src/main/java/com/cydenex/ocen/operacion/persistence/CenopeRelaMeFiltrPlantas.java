package com.cydenex.ocen.operacion.persistence;

import isf.db.SequenceGeneratorManager;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;
import isf.persistence.SQLLanguageHelper;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.NoSuchElementException;
import java.util.Vector;

public class CenopeRelaMeFiltrPlantas
{
    /*
        Table: CENOPE_RELA_ME_FILTR_PLANTAS
        Columns: ID_SECUENCIAL_FILTR,ID_SECUENCIAL_ELEMENTOS,CREATE_DATE,UPDATE_DATE,UPDATE_USER,UPDATE_PROGRAM,OPTIMIST_LOCK
        Private variables for field values
    */
    private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_RELA_ME_FILTR_PLANTAS(ID_SECUENCIAL_FILTR,ID_SECUENCIAL_ELEMENTOS,CREATE_DATE,UPDATE_DATE,UPDATE_USER,UPDATE_PROGRAM,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?)";
    private static final String SQL_DELETE = "DELETE FROM CENOPE_RELA_ME_FILTR_PLANTAS WHERE ID_SECUENCIAL_FILTR=? AND OPTIMIST_LOCK=?";
    private static final String SQL_READ = "SELECT * FROM CENOPE_RELA_ME_FILTR_PLANTAS WHERE ID_SECUENCIAL_FILTR=?";

    private long idSecuencialFiltr;
    private long idSecuencialElementos;
    private long optimistLock;
    private Date createDate;
    private Date updateDate;
    private String updateUser;
    private String updateProgram;

    private byte __flagsNul = (byte)0xff;
    private byte __flagsMod = 0x0;

    /*
        Getter & setter for the idSecuencialFiltr attribute
        ( Column ID_SECUENCIAL_FILTR )
    */
    public long getIdSecuencialFiltr()
    {
        return(idSecuencialFiltr);
    }

    public void setIdSecuencialFiltr(long _idSecuencialFiltr)
    {
        this.idSecuencialFiltr = _idSecuencialFiltr;
        this.__flagsMod |= 0x01;
        this.__flagsNul &= 0xfe;
    }

    public void setNullIdSecuencialFiltr()
    {
        this.idSecuencialFiltr = 0;
        this.__flagsMod |= 0x01;
        this.__flagsNul |= 0x01;
    }

    /**
      * Column ID_SECUENCIAL_FILTR Sum aggregation function
      * @param _connection Valid connection in the current transaction
      * @param _where optional where clause condition without the 'WHERE' word
    */
    public static double sumIdSecuencialFiltr(java.sql.Connection _connection, String _where) throws java.sql.SQLException
    {
        return(sumByCriteria(_connection,_where,"ID_SECUENCIAL_FILTR"));
    }

    /*
        Is the idSecuencialFiltr attribute null?
    */
    public boolean isNullIdSecuencialFiltr()
    {
        return((__flagsNul & 0x01) != 0);
    }
    /*
        Getter & setter for the idSecuencialElementos attribute
        ( Column ID_SECUENCIAL_ELEMENTOS )
    */
    public long getIdSecuencialElementos()
    {
        return(idSecuencialElementos);
    }

    public void setIdSecuencialElementos(long _idSecuencialElementos)
    {
        this.idSecuencialElementos = _idSecuencialElementos;
        this.__flagsMod |= 0x02;
        this.__flagsNul &= 0xfd;
    }

    public void setNullIdSecuencialElementos()
    {
        this.idSecuencialElementos = 0;
        this.__flagsMod |= 0x02;
        this.__flagsNul |= 0x02;
    }

    /**
      * Column ID_SECUENCIAL_ELEMENTOS Sum aggregation function
      * @param _connection Valid connection in the current transaction
      * @param _where optional where clause condition without the 'WHERE' word
    */
    public static double sumIdSecuencialElementos(java.sql.Connection _connection, String _where) throws java.sql.SQLException
    {
        return(sumByCriteria(_connection,_where,"ID_SECUENCIAL_ELEMENTOS"));
    }

    /*
        Is the idSecuencialElementos attribute null?
    */
    public boolean isNullIdSecuencialElementos()
    {
        return((__flagsNul & 0x02) != 0);
    }
    /*
        Getter & setter for the optimistLock attribute
        ( Column OPTIMIST_LOCK : Control de concurrencia )
    */
    public long getOptimistLock()
    {
        return(optimistLock);
    }

    public void setOptimistLock(long _optimistLock)
    {
        this.optimistLock = _optimistLock;
        this.__flagsMod |= 0x04;
        this.__flagsNul &= 0xfb;
    }

    public void setNullOptimistLock()
    {
        this.optimistLock = 0;
        this.__flagsMod |= 0x04;
        this.__flagsNul |= 0x04;
    }

    /**
      * Column OPTIMIST_LOCK Sum aggregation function
      * @param _connection Valid connection in the current transaction
      * @param _where optional where clause condition without the 'WHERE' word
    */
    public static double sumOptimistLock(java.sql.Connection _connection, String _where) throws java.sql.SQLException
    {
        return(sumByCriteria(_connection,_where,"OPTIMIST_LOCK"));
    }

    /*
        Is the optimistLock attribute null?
    */
    public boolean isNullOptimistLock()
    {
        return((__flagsNul & 0x04) != 0);
    }
    /*
        Getter & setter for the createDate attribute
        ( Column CREATE_DATE )
    */
    public java.sql.Date getCreateDate()
    {
        return(createDate);
    }

    public void setCreateDate(java.sql.Date _createDate)
    {
        this.createDate = SQLLanguageHelper.simpleDateWithoutTime(_createDate);
        this.__flagsMod |= 0x08;
        this.__flagsNul = this.createDate==null? (byte)(__flagsNul | 0x08): (byte)(__flagsNul & 0xf7);
    }

    /*
       setCreateDateExtended does not truncate time fields if any
    */
    public void setCreateDateExtended(java.sql.Date _createDate)
    {
        this.createDate = _createDate;
        this.__flagsMod |= 0x08;
        this.__flagsNul = this.createDate==null? (byte)(__flagsNul | 0x08): (byte)(__flagsNul & 0xf7);
    }

    public void setNullCreateDate()
    {
        this.createDate = null;
        this.__flagsMod |= 0x08;
        this.__flagsNul |= 0x08;
    }

    /*
        Is the createDate attribute null?
    */
    public boolean isNullCreateDate()
    {
        return((__flagsNul & 0x08) != 0);
    }
    /*
        Getter & setter for the updateDate attribute
        ( Column UPDATE_DATE )
    */
    public java.sql.Date getUpdateDate()
    {
        return(updateDate);
    }

    public void setUpdateDate(java.sql.Date _updateDate)
    {
        this.updateDate = SQLLanguageHelper.simpleDateWithoutTime(_updateDate);
        this.__flagsMod |= 0x10;
        this.__flagsNul = this.updateDate==null? (byte)(__flagsNul | 0x10): (byte)(__flagsNul & 0xef);
    }

    /*
       setUpdateDateExtended does not truncate time fields if any
    */
    public void setUpdateDateExtended(java.sql.Date _updateDate)
    {
        this.updateDate = _updateDate;
        this.__flagsMod |= 0x10;
        this.__flagsNul = this.updateDate==null? (byte)(__flagsNul | 0x10): (byte)(__flagsNul & 0xef);
    }

    public void setNullUpdateDate()
    {
        this.updateDate = null;
        this.__flagsMod |= 0x10;
        this.__flagsNul |= 0x10;
    }

    /*
        Is the updateDate attribute null?
    */
    public boolean isNullUpdateDate()
    {
        return((__flagsNul & 0x10) != 0);
    }
    /*
        Getter & setter for the updateUser attribute
        ( Column UPDATE_USER )
    */
    public String getUpdateUser()
    {
        if( updateUser == null )
          return( "" );
        if( updateUser.equals( "null" ) )
          return( "" );
        return( updateUser );
    }

    public void setUpdateUser(String _updateUser)
    {
        this.updateUser = _updateUser;
        this.__flagsMod |= 0x20;
        this.__flagsNul = this.updateUser==null? (byte)(__flagsNul | 0x20): (byte)(__flagsNul & 0xdf);
    }

    public void setNullUpdateUser()
    {
        this.updateUser = null;
        this.__flagsMod |= 0x20;
        this.__flagsNul |= 0x20;
    }

    /*
        Is the updateUser attribute null?
    */
    public boolean isNullUpdateUser()
    {
        return((__flagsNul & 0x20) != 0);
    }
    /*
        Getter & setter for the updateProgram attribute
        ( Column UPDATE_PROGRAM )
    */
    public String getUpdateProgram()
    {
        if( updateProgram == null )
          return( "" );
        if( updateProgram.equals( "null" ) )
          return( "" );
        return( updateProgram );
    }

    public void setUpdateProgram(String _updateProgram)
    {
        this.updateProgram = _updateProgram;
        this.__flagsMod |= 0x40;
        this.__flagsNul = this.updateProgram==null? (byte)(__flagsNul | 0x40): (byte)(__flagsNul & 0xbf);
    }

    public void setNullUpdateProgram()
    {
        this.updateProgram = null;
        this.__flagsMod |= 0x40;
        this.__flagsNul |= 0x40;
    }

    /*
        Is the updateProgram attribute null?
    */
    public boolean isNullUpdateProgram()
    {
        return((__flagsNul & 0x40) != 0);
    }
    /*
       get a copy of the current instance
    */
    public CenopeRelaMeFiltrPlantas copy()
    {
        CenopeRelaMeFiltrPlantas newObj = new CenopeRelaMeFiltrPlantas();
        if( (this.__flagsNul & 0x01) != 0 )
            newObj.setNullIdSecuencialFiltr();
        else
            newObj.setIdSecuencialFiltr( this.getIdSecuencialFiltr() );
        if( (this.__flagsNul & 0x02) != 0 )
            newObj.setNullIdSecuencialElementos();
        else
            newObj.setIdSecuencialElementos( this.getIdSecuencialElementos() );
        if( (this.__flagsNul & 0x04) != 0 )
            newObj.setNullOptimistLock();
        else
            newObj.setOptimistLock( this.getOptimistLock() );
        if( (this.__flagsNul & 0x08) != 0 )
            newObj.setNullCreateDate();
        else
            newObj.setCreateDateExtended( this.getCreateDate() );
        if( (this.__flagsNul & 0x10) != 0 )
            newObj.setNullUpdateDate();
        else
            newObj.setUpdateDateExtended( this.getUpdateDate() );
        if( (this.__flagsNul & 0x20) != 0 )
            newObj.setNullUpdateUser();
        else
            newObj.setUpdateUser( this.getUpdateUser() );
        if( (this.__flagsNul & 0x40) != 0 )
            newObj.setNullUpdateProgram();
        else
            newObj.setUpdateProgram( this.getUpdateProgram() );
        return( newObj );
    }

    /*
       Method to reset all modified flags for the record
    */
    protected void resetModifiedFlags()
    {
        __flagsMod &= 0xfe; // idSecuencialFiltr
        __flagsMod &= 0xfd; // idSecuencialElementos
        __flagsMod &= 0xfb; // optimistLock
        __flagsMod &= 0xf7; // createDate
        __flagsMod &= 0xef; // updateDate
        __flagsMod &= 0xdf; // updateUser
        __flagsMod &= 0xbf; // updateProgram
    }

    /*
       Method to set all modified flags for the record
    */
    protected void setModifiedFlags()
    {
        __flagsMod |= 0x01; // idSecuencialFiltr
        __flagsMod |= 0x02; // idSecuencialElementos
        __flagsMod |= 0x04; // optimistLock
        __flagsMod |= 0x08; // createDate
        __flagsMod |= 0x10; // updateDate
        __flagsMod |= 0x20; // updateUser
        __flagsMod |= 0x40; // updateProgram
    }

    /*
       Method to insert current row into the table
       Only the fields modified ( __flagsMod ) are inserted
       Returns true if the row is inserted correctly
    */
    public boolean insert( java.sql.Connection _connection ) throws java.sql.SQLException
    {
        StringBuffer strColumns = new StringBuffer(123);
        StringBuffer strValues = new StringBuffer(21);
        char cFirstTime = ' ';


        if( ( __flagsMod & 0x01 ) != 0 )  // idSecuencialFiltr modified?
        {
            strColumns.append( cFirstTime );
            strColumns.append('"');
            strColumns.append( "ID_SECUENCIAL_FILTR" );
            strColumns.append('"');
            strValues.append( cFirstTime );
            strValues.append( '?' );
            cFirstTime = ',';
        }
        if( ( __flagsMod & 0x02 ) != 0 )  // idSecuencialElementos modified?
        {
            strColumns.append( cFirstTime );
            strColumns.append('"');
            strColumns.append( "ID_SECUENCIAL_ELEMENTOS" );
            strColumns.append('"');
            strValues.append( cFirstTime );
            strValues.append( '?' );
            cFirstTime = ',';
        }
        if( ( __flagsMod & 0x08 ) != 0 )  // createDate modified?
        {
            strColumns.append( cFirstTime );
            strColumns.append('"');
            strColumns.append( "CREATE_DATE" );
            strColumns.append('"');
            strValues.append( cFirstTime );
            strValues.append( '?' );
            cFirstTime = ',';
        }
        if( ( __flagsMod & 0x10 ) != 0 )  // updateDate modified?
        {
            strColumns.append( cFirstTime );
            strColumns.append('"');
            strColumns.append( "UPDATE_DATE" );
            strColumns.append('"');
            strValues.append( cFirstTime );
            strValues.append( '?' );
            cFirstTime = ',';
        }
        if( ( __flagsMod & 0x20 ) != 0 )  // updateUser modified?
        {
            strColumns.append( cFirstTime );
            strColumns.append('"');
            strColumns.append( "UPDATE_USER" );
            strColumns.append('"');
            strValues.append( cFirstTime );
            strValues.append( '?' );
            cFirstTime = ',';
        }
        if( ( __flagsMod & 0x40 ) != 0 )  // updateProgram modified?
        {
            strColumns.append( cFirstTime );
            strColumns.append('"');
            strColumns.append( "UPDATE_PROGRAM" );
            strColumns.append('"');
            strValues.append( cFirstTime );
            strValues.append( '?' );
            cFirstTime = ',';
        }
        strColumns.append( cFirstTime );
        strColumns.append('"');
        strColumns.append( "OPTIMIST_LOCK" );
        strColumns.append('"');
        strValues.append( cFirstTime );
        strValues.append('?');
        cFirstTime = ',';

        StringBuffer strSentence = new StringBuffer(  52 + strColumns.length() + strValues.length() );
        strSentence.append( "INSERT INTO CENOPE_RELA_ME_FILTR_PLANTAS(" )
                    .append( strColumns )
                    .append( ") VALUES (" )
                    .append( strValues )
                    .append( ")" );
        // Use-case auxiliary objects
        java.sql.PreparedStatement ps = null;

        int iIndex = 1;

        try
        {
            ps = _connection.prepareStatement( strSentence.toString() );

            // Set attributes in sentence
            if( ( __flagsMod & 0x01 ) != 0 )  // idSecuencialFiltr modified?
            {
                if( (__flagsNul & 0x01) != 0) // idSecuencialFiltr is a null value?
                    ps.setNull( iIndex, java.sql.Types.NUMERIC );
                else
                    ps.setLong( iIndex, this.idSecuencialFiltr );
                iIndex++;
            }
            if( ( __flagsMod & 0x02 ) != 0 )  // idSecuencialElementos modified?
            {
                if( (__flagsNul & 0x02) != 0) // idSecuencialElementos is a null value?
                    ps.setNull( iIndex, java.sql.Types.NUMERIC );
                else
                    ps.setLong( iIndex, this.idSecuencialElementos );
                iIndex++;
            }
            if( ( __flagsMod & 0x08 ) != 0 )  // createDate modified?
            {
                if( (__flagsNul & 0x08) != 0) // createDate is a null value?
                    ps.setNull( iIndex, java.sql.Types.DATE );
                else
                    ps.setTimestamp( iIndex, new java.sql.Timestamp( this.createDate.getTime() ) );
                iIndex++;
            }
            if( ( __flagsMod & 0x10 ) != 0 )  // updateDate modified?
            {
                if( (__flagsNul & 0x10) != 0) // updateDate is a null value?
                    ps.setNull( iIndex, java.sql.Types.DATE );
                else
                    ps.setTimestamp( iIndex, new java.sql.Timestamp( this.updateDate.getTime() ) );
                iIndex++;
            }
            if( ( __flagsMod & 0x20 ) != 0 )  // updateUser modified?
            {
                if( (__flagsNul & 0x20) != 0) // updateUser is a null value?
                    ps.setNull( iIndex, java.sql.Types.VARCHAR );
                else
                    ps.setString( iIndex, this.updateUser );
                iIndex++;
            }
            if( ( __flagsMod & 0x40 ) != 0 )  // updateProgram modified?
            {
                if( (__flagsNul & 0x40) != 0) // updateProgram is a null value?
                    ps.setNull( iIndex, java.sql.Types.VARCHAR );
                else
                    ps.setString( iIndex, this.updateProgram );
                iIndex++;
            }
            ps.setLong( iIndex, 1 );
            this.setOptimistLock(1);

            // Execute the sentence
            ps.executeUpdate();

        } // try
        finally
        {
            if ( ps != null )
              ps.close();
        } // finally

        resetModifiedFlags();

        return(true);
    }

    /*
       Method to insert all the row into the table
       All the fields are inserted, whether modified or not
       Returns true if the row is inserted correctly
    */
    public boolean insertAll( java.sql.Connection _connection ) throws java.sql.SQLException
    {
        // Use-case auxiliary objects
        java.sql.PreparedStatement ps = null;

        int iIndex = 1;

        try
        {
            ps = _connection.prepareStatement( SQL_INSERT_ALL );

            // Set attributes in sentence
            if( (__flagsNul & 0x01) != 0) // idSecuencialFiltr is a null value?
                ps.setNull( iIndex, java.sql.Types.NUMERIC );
            else
                ps.setLong( iIndex, this.idSecuencialFiltr );
            iIndex++;
            if( (__flagsNul & 0x02) != 0) // idSecuencialElementos is a null value?
                ps.setNull( iIndex, java.sql.Types.NUMERIC );
            else
                ps.setLong( iIndex, this.idSecuencialElementos );
            iIndex++;
            if( (__flagsNul & 0x08) != 0) // createDate is a null value?
                ps.setNull( iIndex, java.sql.Types.DATE );
            else
                ps.setTimestamp( iIndex, new java.sql.Timestamp( this.createDate.getTime() ) );
            iIndex++;
            if( (__flagsNul & 0x10) != 0) // updateDate is a null value?
                ps.setNull( iIndex, java.sql.Types.DATE );
            else
                ps.setTimestamp( iIndex, new java.sql.Timestamp( this.updateDate.getTime() ) );
            iIndex++;
            if( (__flagsNul & 0x20) != 0) // updateUser is a null value?
                ps.setNull( iIndex, java.sql.Types.VARCHAR );
            else
                ps.setString( iIndex, this.updateUser );
            iIndex++;
            if( (__flagsNul & 0x40) != 0) // updateProgram is a null value?
                ps.setNull( iIndex, java.sql.Types.VARCHAR );
            else
                ps.setString( iIndex, this.updateProgram );
            iIndex++;
            ps.setLong( iIndex, 1 );
            this.setOptimistLock(1);

            // Execute the sentence
            ps.executeUpdate();

        } // try
        finally
        {
            if ( ps != null )
              ps.close();
        } // finally

        resetModifiedFlags();

        return(true);
    }

    /*
        Method to update current row into the table
        Only the fields modified ( __flagsMod ) are updated
        Returns true if the row is updated correctly
    */
    public boolean update( java.sql.Connection _connection ) throws java.sql.SQLException, GcgcCorruptedRegisterException
    {
        StringBuffer strSet = new StringBuffer(137);
        char cFirstTime = ' ';
        boolean hasColumnToUpdate = false;
        long lNextOptimistLock = 1;

        if( ( __flagsMod & 0x01 ) != 0 )  // idSecuencialFiltr modified?
        {
            strSet.append( cFirstTime )
                  .append( "ID_SECUENCIAL_FILTR" )
                  .append( "=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if( ( __flagsMod & 0x02 ) != 0 )  // idSecuencialElementos modified?
        {
            strSet.append( cFirstTime )
                  .append( "ID_SECUENCIAL_ELEMENTOS" )
                  .append( "=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if( ( __flagsMod & 0x08 ) != 0 )  // createDate modified?
        {
            strSet.append( cFirstTime )
                  .append( "CREATE_DATE" )
                  .append( "=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if( ( __flagsMod & 0x10 ) != 0 )  // updateDate modified?
        {
            strSet.append( cFirstTime )
                  .append( "UPDATE_DATE" )
                  .append( "=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if( ( __flagsMod & 0x20 ) != 0 )  // updateUser modified?
        {
            strSet.append( cFirstTime )
                  .append( "UPDATE_USER" )
                  .append( "=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if( ( __flagsMod & 0x40 ) != 0 )  // updateProgram modified?
        {
            strSet.append( cFirstTime )
                  .append( "UPDATE_PROGRAM" )
                  .append( "=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        strSet.append( cFirstTime )
              .append( "OPTIMIST_LOCK" )
              .append( "=?");


        if( hasColumnToUpdate )
        {
            StringBuffer strSentence = new StringBuffer( 88 + strSet.length() );
            strSentence.append( "UPDATE CENOPE_RELA_ME_FILTR_PLANTAS SET " )
                       .append( strSet )
                       .append( " WHERE ID_SECUENCIAL_FILTR=? AND OPTIMIST_LOCK=?" );

            // Use-case auxiliary objects
            java.sql.PreparedStatement psUpdate = null;

            int iIndex = 1;

            try
            {
                psUpdate = _connection.prepareStatement( strSentence.toString() );

                // Set attributes in sentence
                if( ( __flagsMod & 0x01 ) != 0 ) // idSecuencialFiltr modified?
                {
                    if( (__flagsNul & 0x01) != 0) // idSecuencialFiltr is a null value?
                        psUpdate.setNull( iIndex, java.sql.Types.NUMERIC );
                    else
                        psUpdate.setLong( iIndex, this.idSecuencialFiltr );
                    iIndex++;
                }
                if( ( __flagsMod & 0x02 ) != 0 ) // idSecuencialElementos modified?
                {
                    if( (__flagsNul & 0x02) != 0) // idSecuencialElementos is a null value?
                        psUpdate.setNull( iIndex, java.sql.Types.NUMERIC );
                    else
                        psUpdate.setLong( iIndex, this.idSecuencialElementos );
                    iIndex++;
                }
                if( ( __flagsMod & 0x08 ) != 0 ) // createDate modified?
                {
                    if( (__flagsNul & 0x08) != 0) // createDate is a null value?
                        psUpdate.setNull( iIndex, java.sql.Types.DATE );
                    else
                        psUpdate.setTimestamp( iIndex, new java.sql.Timestamp( this.createDate.getTime() ) );
                    iIndex++;
                }
                if( ( __flagsMod & 0x10 ) != 0 ) // updateDate modified?
                {
                    if( (__flagsNul & 0x10) != 0) // updateDate is a null value?
                        psUpdate.setNull( iIndex, java.sql.Types.DATE );
                    else
                        psUpdate.setTimestamp( iIndex, new java.sql.Timestamp( this.updateDate.getTime() ) );
                    iIndex++;
                }
                if( ( __flagsMod & 0x20 ) != 0 ) // updateUser modified?
                {
                    if( (__flagsNul & 0x20) != 0) // updateUser is a null value?
                        psUpdate.setNull( iIndex, java.sql.Types.VARCHAR );
                    else
                        psUpdate.setString( iIndex, this.updateUser );
                    iIndex++;
                }
                if( ( __flagsMod & 0x40 ) != 0 ) // updateProgram modified?
                {
                    if( (__flagsNul & 0x40) != 0) // updateProgram is a null value?
                        psUpdate.setNull( iIndex, java.sql.Types.VARCHAR );
                    else
                        psUpdate.setString( iIndex, this.updateProgram );
                    iIndex++;
                }
                if( this.optimistLock < 99 )
                    lNextOptimistLock = this.optimistLock + 1;
                else
                    lNextOptimistLock = 1;
                psUpdate.setLong( iIndex, lNextOptimistLock );
                iIndex++;

                psUpdate.setLong( iIndex, this.idSecuencialFiltr );
                iIndex++;
                psUpdate.setLong( iIndex, this.optimistLock );

                // Check the number of modified rows to detect any corrupted data modification
                if ( psUpdate.executeUpdate() == 0 )
                    throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_RELA_ME_FILTR_PLANTAS");
            }
            finally
            {
                if ( psUpdate != null )
                  psUpdate.close();
            }

            setOptimistLock( lNextOptimistLock );

            resetModifiedFlags();

        } // hasColumnToUpdate

        return(true);
    }

    /*
        Method to delete current row from the table
        The row is matched by its primary key and the current OPTIMIST_LOCK value
        Returns true if the row is deleted correctly
    */
    public boolean delete( java.sql.Connection _connection ) throws java.sql.SQLException, GcgcCorruptedRegisterException
    {
        // Use-case auxiliary objects
        java.sql.PreparedStatement ps = null;

        int iIndex = 1;

        try
        {
            ps = _connection.prepareStatement( SQL_DELETE );

            // Set the primary key
            ps.setLong( iIndex, this.idSecuencialFiltr );
            iIndex++;
            // Set the current OPTIMIST_LOCK to avoid data corruption
            ps.setLong( iIndex, this.optimistLock );

            // Check the number of modified rows to detect any corrupted data modification
            if ( ps.executeUpdate() == 0 )
                throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_RELA_ME_FILTR_PLANTAS");
        }
        finally
        {
            if ( ps != null )
              ps.close();
        }

        setModifiedFlags();

        return(true);
    }

    /*
        Get an instance of this class from database filtered by its primary key
        The primary key attributes are put with the primary key fields values ready for Select,Update,Delete operations
    */
    public static CenopeRelaMeFiltrPlantas read( java.sql.Connection _connection, long _idSecuencialFiltr ) throws java.sql.SQLException
    {
        CenopeRelaMeFiltrPlantas refCenopeRelaMeFiltrPlantas = new CenopeRelaMeFiltrPlantas();

        java.sql.PreparedStatement ps = null;
        int iIndex = 1;

        ps = _connection.prepareStatement( SQL_READ );
        ps.setLong( iIndex, _idSecuencialFiltr );
        iIndex++;

        java.sql.ResultSet rs = ps.executeQuery();
        if ( rs.next() )
        {
            refCenopeRelaMeFiltrPlantas.loadResultSet( rs );
        }
        else
        {
            refCenopeRelaMeFiltrPlantas = null;
        }
        ps.close();

        return(refCenopeRelaMeFiltrPlantas);
    }

    public void loadResultSet(java.sql.ResultSet _rs) throws java.sql.SQLException
    {
        this.idSecuencialFiltr = _rs.getLong( "ID_SECUENCIAL_FILTR" );
        this.__flagsNul = _rs.wasNull() ? (byte)(__flagsNul | 0x01) : (byte)(__flagsNul & 0xfe);
        this.idSecuencialElementos = _rs.getLong( "ID_SECUENCIAL_ELEMENTOS" );
        this.__flagsNul = _rs.wasNull() ? (byte)(__flagsNul | 0x02) : (byte)(__flagsNul & 0xfd);
        this.optimistLock = _rs.getLong( "OPTIMIST_LOCK" );
        this.__flagsNul = _rs.wasNull() ? (byte)(__flagsNul | 0x04) : (byte)(__flagsNul & 0xfb);
        if(_rs.getDate("CREATE_DATE") != null)
            this.createDate = new java.sql.Date( _rs.getDate("CREATE_DATE").getTime() );
        else
            this.createDate = null;
        this.__flagsNul = _rs.wasNull() ? (byte)(__flagsNul | 0x08) : (byte)(__flagsNul & 0xf7);
        if(_rs.getDate("UPDATE_DATE") != null)
            this.updateDate = new java.sql.Date( _rs.getDate("UPDATE_DATE").getTime() );
        else
            this.updateDate = null;
        this.__flagsNul = _rs.wasNull() ? (byte)(__flagsNul | 0x10) : (byte)(__flagsNul & 0xef);
        this.updateUser = _rs.getString( "UPDATE_USER" );
        this.__flagsNul = _rs.wasNull() ? (byte)(__flagsNul | 0x20) : (byte)(__flagsNul & 0xdf);
        this.updateProgram = _rs.getString( "UPDATE_PROGRAM" );
        this.__flagsNul = _rs.wasNull() ? (byte)(__flagsNul | 0x40) : (byte)(__flagsNul & 0xbf);

        resetModifiedFlags();
    }

    /*
        Search in the database the instances of this class that match with the _where condition
        The _where condition is given without the WHERE word. The _sort condition is the clause part 
        after the sentence ORDER BY, for example: "campo1, campo2" or "campo3 ASC, campo4 DESC" 
        Returns the results in a Vector of instances of this class or an empty Vector
    */
    public static Vector search( java.sql.Connection _connection, String _where, String _sort ) throws java.sql.SQLException
    {
        String query = "SELECT * FROM CENOPE_RELA_ME_FILTR_PLANTAS ";
        if ( _where != null && _where.trim().length() > 0 )
            query += "WHERE " + _where + " ";
        if ( _sort != null && _sort.trim().length() > 0 )
            query += " ORDER BY " + _sort + " ";
        
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery( query );

        Vector myCenopeRelaMeFiltrPlantases = new Vector();
        while ( ls_rs.next() )
        {
            CenopeRelaMeFiltrPlantas myCenopeRelaMeFiltrPlantas = new CenopeRelaMeFiltrPlantas();
            myCenopeRelaMeFiltrPlantas.loadResultSet( ls_rs );
            myCenopeRelaMeFiltrPlantases.addElement( myCenopeRelaMeFiltrPlantas );
        }

        ls_rs.close();
        myStatement.close();

        return( myCenopeRelaMeFiltrPlantases );
    }


    protected static class SQLIterator implements ISQLIterator
    {
        ResultSet rs;
        boolean ne;

        public SQLIterator (ResultSet _rs) throws SQLException
        {
            this.rs=_rs;
            this.ne=rs.next();
        }

        public boolean hasNext() throws SQLException
        {
            return ne;
        }

        public Object next() throws SQLException
        {
            if(hasNext())
            {
                CenopeRelaMeFiltrPlantas myCenopeRelaMeFiltrPlantas = new CenopeRelaMeFiltrPlantas();
                myCenopeRelaMeFiltrPlantas.loadResultSet(rs);
                ne=rs.next();
                return(myCenopeRelaMeFiltrPlantas);
            }
            else
            {
                throw new NoSuchElementException();
            }
        }

        public void close() throws java.sql.SQLException
        {
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }
    }

    public static ISQLIterator searchIterator( java.sql.Connection _connection, String _where, String _sort ) throws java.sql.SQLException
    {
        String query = "SELECT * FROM CENOPE_RELA_ME_FILTR_PLANTAS ";
        if ( _where != null && _where.trim().length() > 0 )
            query += "WHERE " + _where + " ";
        if ( _sort != null && _sort.trim().length() > 0 )
            query += " ORDER BY " + _sort + " ";
        
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery( query );

        ISQLIterator itCenopeRelaMeFiltrPlantases = new SQLIterator( ls_rs );

        return( itCenopeRelaMeFiltrPlantases );
    }


    public static long countByCriteria( java.sql.Connection _connection, String _where ) throws java.sql.SQLException
    {
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_RELA_ME_FILTR_PLANTAS ";
		if ( _where != null && _where.trim().length() > 0 )
			query += "WHERE " + _where + " ";
    	Statement myStatement = _connection.createStatement();
    	ResultSet ls_rs = myStatement.executeQuery( query );
    	ls_rs.next();
    	long ll_recordCount = ls_rs.getLong( "RECORD_COUNT" );
		ls_rs.close();
		myStatement.close();
		return( ll_recordCount );
    }

    private static double sumByCriteria( java.sql.Connection _connection, String _where, String _columnName ) throws java.sql.SQLException
    {
        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_RELA_ME_FILTR_PLANTAS ";
        if ( _where != null && _where.trim().length() > 0 )
			query += "WHERE " + _where + " ";
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery( query );
        ls_rs.next();
		double ld_sumatory = ls_rs.getDouble( "SUMATORY" );
		ls_rs.close();
		myStatement.close();
		return( ld_sumatory );
    }

    private static Object functionByCriteria( java.sql.Connection _connection, String _where, String _columnName, String _function ) throws java.sql.SQLException
    {
        String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_RELA_ME_FILTR_PLANTAS ";
        if ( _where != null && _where.trim().length() > 0 )
			query += "WHERE " + _where + " ";
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery( query );
        Object obj_result = null;
        if ( ls_rs.next() )
        {
            obj_result = ls_rs.getObject( "CALCULATION" );
            if (obj_result instanceof BigDecimal) obj_result = new Double(((BigDecimal) obj_result).doubleValue());
            else if (obj_result instanceof Timestamp) obj_result = new Date(((Timestamp) obj_result).getTime());
        }
		ls_rs.close();
		myStatement.close();
		return( obj_result );
    }

    public static Object maxByCriteria( java.sql.Connection _connection, String _where, String _columnName ) throws java.sql.SQLException
    {
        return( functionByCriteria(_connection,_where,_columnName,"MAX") );
    }

    public static Object minByCriteria( java.sql.Connection _connection, String _where, String _columnName ) throws java.sql.SQLException
    {
        return( functionByCriteria(_connection,_where,_columnName,"MIN") );
    }

    /*
        Method to get a new unique id in the ID_SECUENCIAL_FILTR PK column
        Pick also the default sequence for this class name
        Sets the new id as the primary key of this instance
    */
    public void newId( java.sql.Connection _connection ) throws java.sql.SQLException
    {
        this.setIdSecuencialFiltr(
            SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence(
                "CENOPE_SEQ_RELA_ME_FILTR_PLANT", this.getClass().getName(), _connection
            )
        );
    }

    public void newId() throws SQLException
    {
        isf.db.Pool refPool = isf.db.Pool.getInstance();
        Connection conn = null;
        try
        {
            conn = refPool.getConnection();
            newId( conn );
        }
        finally
        {
            if ( conn != null )
               refPool.freeConnection(conn);
        }
    }


} // Class CenopeRelaMeFiltrPlantas
