/*
 * Deletes persistent records without naming their classes at compile time, using reflection.
 * deleteObject loads a class by name, calls its static search(Connection, String, String) with the
 * where clause, then calls delete(Connection) on each object returned. deleteRelatedObjects
 * repeats this for several class names with one shared condition. Reflection failures become
 * CenOpeClassMethodBadUseException, and failures inside search or delete surface as
 * GcgcCorruptedRegisterException or SQLException.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.persistence.GcgcCorruptedRegisterException;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Class that contains methods using reflection to access to persistent objects
 * when these object definitions cannot be used because they will produce
 * dependency cycles
 */


public class CenOpePersistenceHelper {

    // Class methods


    public static void deleteObject( Connection con 
    								, String className
     								, String where ) 
    		throws CenOpeClassMethodBadUseException
    				, SQLException
    				, GcgcCorruptedRegisterException
    {

        try
        {
            Object persistence;
            Vector objectList;
            Method searchMethod;
            Method deleteMethod;
            Class[] searchParamList = { Class.forName("java.sql.Connection")
            							,Class.forName("java.lang.String")
            							,Class.forName("java.lang.String") };
            Class[] deleteParamList = { Class.forName("java.sql.Connection") };
            Object[] searchArgList = { con, where, "" };
            Object[] deleteArgList = { con };
            
            // getDeclaredMethod finds only methods declared in that class itself, not inherited
            // ones, and the null target means search must be static.
            searchMethod = Class.forName( className ).getDeclaredMethod( "search",  searchParamList );
            objectList = (Vector)searchMethod.invoke( null, searchArgList );
            // Objects are deleted in the order search returned them; an exception stops the loop
            // and leaves the earlier deletions done.
            for ( int i=0; i<objectList.size(); i++)
            {
                persistence = objectList.elementAt(i);
                deleteMethod = persistence.getClass().getDeclaredMethod( "delete" , deleteParamList );
                deleteMethod.invoke( persistence , deleteArgList );
            }
        }
        catch ( ClassNotFoundException e )
        {
            throw new CenOpeClassMethodBadUseException(e.getMessage());
        }
        catch ( NoSuchMethodException e )
        {
            throw new CenOpeClassMethodBadUseException(e.getMessage());
        }

        catch ( IllegalAccessException e )
        {
            throw new CenOpeClassMethodBadUseException(e.getMessage());
        }
        catch ( InvocationTargetException e )
        {
            // The cause is rebuilt from its message only, so its original stack trace is not
            // carried on.
            Throwable t = e.getTargetException();
            if (t instanceof GcgcCorruptedRegisterException)
                throw new GcgcCorruptedRegisterException( t.getMessage() );
            else
                throw new SQLException( t.getMessage() );
        }

    }
    
    
    
    /**
     * Each entry must be a String class name and is handled in vector order; an empty vector
     * deletes nothing.
     */
    public static void deleteRelatedObjects( Connection con, Vector objectList, String whereCondition ) 
    		throws CenOpeClassMethodBadUseException, SQLException, GcgcCorruptedRegisterException {
        
    	for ( int i=0; i<objectList.size(); i++)
    	deleteObject(con, (String)objectList.elementAt(i), whereCondition );
    	
    }
      
    
}
