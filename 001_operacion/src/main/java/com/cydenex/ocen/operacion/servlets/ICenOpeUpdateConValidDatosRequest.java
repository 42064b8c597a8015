/*
 * Describes a request that carries two repeatable lists of rows, one of agregator rows and one of
 * measure rows, and gives typed read access to their fields. The root structure
 * __CenOpeUpdateConValidDatos__ registers one ListActualizarAgregator and one
 * ListActualizarMeasure as complex definitions, in that order, and each list accessor finds its
 * list by adding 0 or 1 to the offset that registration returned. Each row type registers its
 * simple fields the same way and reads each field at a fixed offset from its own start. Every
 * existsX method turns an InvalidRequest from the matching getter into false. The root's Session
 * lives in a static InheritableThreadLocal.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenOpeUpdateConValidDatosRequest extends Request, IValidable {

	  /**
	   * ListActualizarAgregator
	   */
	  public int getListActualizarAgregatorCount() throws InvalidRequest ;

	  /**
	   * ListActualizarAgregator
	   */
	  public ListActualizarAgregator getListActualizarAgregator(int index) throws InvalidRequest ;

	  /**
	   * ListActualizarAgregator
	   */
	  public boolean existsListActualizarAgregator() ;

	  /**
	   * ListActualizarMeasure
	   */
	  public int getListActualizarMeasureCount() throws InvalidRequest ;

	  /**
	   * ListActualizarMeasure
	   */
	  public ListActualizarMeasure getListActualizarMeasure(int index) throws InvalidRequest ;

	  /**
	   * ListActualizarMeasure
	   */
	  public boolean existsListActualizarMeasure() ;

	  

  public static class __CenOpeUpdateConValidDatos__ extends ExchangeStructure3 {

    /**
     * Start offset that appendComplexDefinitions returned for this structure's lists; the
     * agregator list is at +0 and the measure list at +1.
     */
    private int nInitialComplexDefinition;
    /**
     * SESSION is static but held per thread, so each thread has its own value.
     */
    static ThreadLocal<Session> SESSION = new InheritableThreadLocal<Session>() {

      // Runs on the first get in a thread that has neither set a value nor inherited one from the
      // thread that created it, so that thread gets a new Session instead of null.
      protected Session initialValue() {

        return new Session();

      }

    };

    /**
     * The position of each prototype in this array fixes the offset its accessors use, so swapping
     * the two entries would make the agregator accessors read the measure list.
     */
    protected __CenOpeUpdateConValidDatos__(String strName,
		    								boolean bRepeatable,
		    								boolean bMandatory) 
	{

    	super(strName, bRepeatable, bMandatory);
    	ExchangeStructure mexchangestructure[] = {
					      		new ListActualizarAgregator(),
					      		new ListActualizarMeasure()
    									  
		      	};
    	nInitialComplexDefinition = appendComplexDefinitions(mexchangestructure);

    }


    /**
     * Marks the root as neither repeatable nor mandatory, then attaches the arranger once the
     * delegated constructor has appended the list definitions.
     */
    public __CenOpeUpdateConValidDatos__() {
      this("CenOpeUpdateConValidDatos", false, false);
      this.writeArranger(new StructureArrangerNudeImpl2(this));

    }

    /**
     * Package-private, so only classes in this package can replace the thread's session.
     */
    void writeSession(Session session) {

      // Assigning through this still writes the static field, so the session changes for all
      // instances on the calling thread.
      this.SESSION.set(session);

    }

    Session readSession() {

      return this.SESSION.get();

    }

    /**
     * Any InvalidRequest from the lookup reaches the caller here; only
     * existsListActualizarAgregator turns it into false.
     */
    public int getListActualizarAgregatorCount()  throws InvalidRequest {
        return this.readFinalStructureForRead(this.nInitialComplexDefinition + 0).readInstanceCount();
      }
      
      /**
       * The index goes straight to readInstance; to walk the list, pair it with the count getter,
       * for example indexes 0, 1 and 2 for a count of 3.
       */
      public ListActualizarAgregator getListActualizarAgregator(int index) throws InvalidRequest {
        return (ListActualizarAgregator)
                this.readFinalStructureForRead(this.nInitialComplexDefinition + 0).readInstance(index);
      }
      
      /**
       * An empty list and a failed lookup both give false, so a caller cannot tell them apart from
       * this result.
       */
      public boolean existsListActualizarAgregator() {
        try {
          return getListActualizarAgregatorCount() > 0;
        } catch (InvalidRequest ex) {
          return false;
        }
      }

      /**
       * The same read as the agregator count, but at offset +1, the second prototype registered in
       * the constructor.
       */
      public int getListActualizarMeasureCount()  throws InvalidRequest {
          return this.readFinalStructureForRead(this.nInitialComplexDefinition + 1).readInstanceCount();
        }
        
        public ListActualizarMeasure getListActualizarMeasure(int index) throws InvalidRequest {
          return (ListActualizarMeasure)
                  this.readFinalStructureForRead(this.nInitialComplexDefinition + 1).readInstance(index);
        }
        
        /**
         * True only when the measure list holds at least one row.
         */
        public boolean existsListActualizarMeasure() {
          try {
            return getListActualizarMeasureCount() > 0;
          } catch (InvalidRequest ex) {
            return false;
          }
        }
    

   }

  /**
   * A row of seven simple fields, read by getters that each use a fixed offset.
   */
  public static class ListActualizarAgregator extends ExchangeStructure3 {

	    /**
	     * Field n of this row lives at simpleDefinitions[offset + n]; with an offset of 10, for
	     * example, tipo_agregator is at 13 and des_conf_val at 16.
	     */
	    private int nInitialSimpleDefinition;

	    protected ListActualizarAgregator(String strName,
	                           boolean bRepeatable,
	                           boolean bMandatory) {

	      super(strName, bRepeatable, bMandatory);
	      // Each getter depends on this order, so inserting a field before cod_medida would move
	      // getCodMedida and getDesConfVal onto the wrong definitions.
	      ExchangeVariable msimplefield[] = {
			  new ExchangeVariable_Long("id_conf_val_agregator", "Clave principal tabla CENOPE_CONF_VAL_AGREGATOR", true),
		      new ExchangeVariable_Long("orden_agregator", "Orden de la tabla CENOPE_CONF_VAL_AGREGATOR", true),
		      new ExchangeVariable_String("descripcion", "Nueva descripci\u00f3n del agregador a modificar"),
		      new ExchangeVariable_String("tipo_agregator", "Tipo de agregador",true),
		      new ExchangeVariable_String("ope_agregator", "Operacion del agregador",true),
		      new ExchangeVariable_Long("cod_medida", "medidas que intervienen en el agregador"),
		      new ExchangeVariable_String("des_conf_val", "",true)
		      
		    };

	      nInitialSimpleDefinition = appendSimpleDefinitions(msimplefield);

	    }

	    /**
	     * Flags the row as repeatable and not mandatory, then attaches the arranger.
	     */
	    public ListActualizarAgregator() {
		      this("list_actualizar_agregator", true, false);
		      this.writeArranger(new StructureArrangerNudeImpl2(this));
		    }

	    /**
	     * IdConfValAgregator
	     */
	    public long getIdConfValAgregator() throws InvalidRequest {
	    	// The long getters pass true as the second argument, unlike the String getters, and
	    	// unbox the result, so they return a primitive instead of a nullable value.
	    	return ( (Long) this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], 
	    									 true)).longValue();
	    }
	    /**
	     * IdConfValAgregator
	     */
	    public boolean existsIdConfValAgregator() {
		    // The value is read only to see whether the read throws; only InvalidRequest is
		    // caught, and any other exception reaches the caller.
		    try {
		        getIdConfValAgregator();
		        return true;
		    } catch (InvalidRequest ex) {
		        return false;
		    }
		}
	
	    /**
	     * OrdenAgregator
	     */
	    public long getOrdenAgregator() throws InvalidRequest {

	    	return ( (Long) this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], 
	    									 true)).longValue();
	    }

	    /**
	     * OrdenAgregator
	     */
	    public boolean existsOrdenAgregator() {
		    try {
		        getOrdenAgregator();
		        return true;
		    } catch (InvalidRequest ex) {
		        return false;
		    }
		}
    
	    /**
	     * The String getters return the stored object unchanged, so null is a possible result, and
	     * existsDescripcion treats it as absent.
	     */
	    public String getDescripcion() throws InvalidRequest {
	    	
	    	return (String) this.readFieldValue(
	                                          this.simpleDefinitions[nInitialSimpleDefinition + 2], 
	                                          false);
	    	}

	    /**
	     * Descripcion
	     */
	    public boolean existsDescripcion() {
		    try {
		        return getDescripcion() != null;
		    } catch (InvalidRequest ex) {
		        return false;
		    }
		}

	      
	    public String getTipoAgregator() throws InvalidRequest{
	    	return (String) this.readFieldValue(this.simpleDefinitions[nInitialSimpleDefinition + 3], false);
	      }

	      
	      public boolean existsTipoAgregator(){
	    	  try {
	    	       return getTipoAgregator() != null;
	    	    } catch (InvalidRequest ex) {
	    	       return false;
	    	    }
	      }

	      public String getOpeAgregator() throws InvalidRequest{
	    	return (String) this.readFieldValue(this.simpleDefinitions[nInitialSimpleDefinition + 4], false);
	      }

	      public boolean existsOpeAgregator(){
	    	  try {
	    	       return getOpeAgregator() != null;
	    	    } catch (InvalidRequest ex) {
	    	       return false;
	    	    }
	      }

	      /**
	       * cod_medida can hold several values, so it is read by count and by position directly on
	       * its definition rather than through readFieldValue.
	       */
	      public int getCodMedidaCount() throws InvalidRequest {

	          return this.simpleDefinitions[nInitialSimpleDefinition + 5].getValueCount();

	        }

	        /**
	         * n picks one value; with a count of 2, the values are getCodMedida(0) and
	         * getCodMedida(1).
	         */
	        public long getCodMedida(int n) throws InvalidRequest {

	          return ((Long) this.simpleDefinitions[nInitialSimpleDefinition + 5].getValueObj(n)).longValue();

	        }

	        /**
	         * True only when at least one code is present.
	         */
	        public boolean existsCodMedida() {
	       	 
	       	    try {
	       	      return getCodMedidaCount() > 0;
	       	    } catch (InvalidRequest ex) {
	       	      return false;
	       	    }
	       	  }

	        
	        /**
	         * des_conf_val is this row's last definition, at offset +6.
	         */
	        public String getDesConfVal() throws InvalidRequest {
	    	
	    	return (String) this.readFieldValue(
	                                          this.simpleDefinitions[nInitialSimpleDefinition + 6], 
	                                          false);
	    	}

	    /**
	     * DesConfVal
	     */
	    public boolean existsDesConfVal() {
		    try {
		        return getDesConfVal() != null;
		    } catch (InvalidRequest ex) {
		        return false;
		    }
		}
	    
	    
  }

  /**
   * A row of three simple fields that follows the same offset scheme as the agregator row.
   */
  public static class ListActualizarMeasure extends ExchangeStructure3 {

	    private int nInitialSimpleDefinition;

	    protected ListActualizarMeasure(String strName,
	                           boolean bRepeatable,
	                           boolean bMandatory) {

	      super(strName, bRepeatable, bMandatory);
	      // Unlike most of the agregator row's fields, these variables are built without the third
	      // constructor argument.
	      ExchangeVariable msimplefield[] = {
			  new ExchangeVariable_Long("id_conf_val_measures", "Clave principal tabla CENOPE_CONF_VAL_MEASURES"),
		      new ExchangeVariable_Long("orden_measure", "Orden de la tabla CENOPE_CONF_VAL_MEASURES"),
		      new ExchangeVariable_String("des_conf_val", "")
		    };

	      nInitialSimpleDefinition = appendSimpleDefinitions(msimplefield);

	    }

	    /**
	     * Repeatable and not mandatory, as the agregator row is.
	     */
	    public ListActualizarMeasure() {
		      this("list_actualizar_measure", true, false);
		      this.writeArranger(new StructureArrangerNudeImpl2(this));
		    }

	    /**
	     * IdConfValMeasures
	     */
	    public long getIdConfValMeasures() throws InvalidRequest {
	    	// Read with true and unboxed, as the agregator row's id getter is.
	    	return ( (Long) this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], 
	    									 true)).longValue();
	    }

	    /**
	     * IdConfValMeasures
	     */
	    public boolean existsIdConfValMeasures() {
		    try {
		        getIdConfValMeasures();
		        return true;
		    } catch (InvalidRequest ex) {
		        return false;
		    }
		}

	    /**
	     * OrdenMeasure
	     */
	    public long getOrdenMeasure() throws InvalidRequest {
	    	return ( (Long) this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], 
											 		true)).longValue();
	    }

	    /**
	     * OrdenMeasure
	     */
	    public boolean existsOrdenMeasure() {
		    try {
		        getOrdenMeasure();
		        return true;
		    } catch (InvalidRequest ex) {
		        return false;
		    }
		}
	  
	      /**
	       * Here des_conf_val is at +2 from this row's own offset; it is a separate definition
	       * from the agregator row's field at +6.
	       */
	      public String getDesConfVal() throws InvalidRequest {
	    	
	    	return (String) this.readFieldValue(
	                                          this.simpleDefinitions[nInitialSimpleDefinition + 2], 
	                                          false);
	    	}

	    /**
	     * DesConfVal
	     */
	    public boolean existsDesConfVal() {
		    try {
		        return getDesConfVal() != null;
		    } catch (InvalidRequest ex) {
		        return false;
		    }
		}
	    
  }
  
  

}
