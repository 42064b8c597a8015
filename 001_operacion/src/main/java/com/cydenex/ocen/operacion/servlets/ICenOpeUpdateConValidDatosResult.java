/*
 * Builds the result of the same update: a root holding two repeatable lists of rows,
 * ListResultMeasures and ListResultAgregator, each row carrying an id, an order and an
 * optimist_lock value. Rows are filled through their setters and passed to the root's add methods,
 * which store them under the list definition at offset 0 for measures or offset 1 for agregators.
 * Every mutator in the file writes through the superclass and then calls the matching update
 * method on the same definition. The root keeps its Session in a static InheritableThreadLocal.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenOpeUpdateConValidDatosResult extends Result, IValidable {

	  /**
	   * ListResultMeasures
	   */
	  public void addListResultMeasures(ListResultMeasures mValue) throws InvalidResult ;
	  
	  /**
	   * ListResultMeasures
	   */
	  public void removeListResultMeasures(int index) throws InvalidResult ;
	  
	  /**
	   * ListResultAgregator
	   */
	  public void addListResultAgregator(ListResultAgregator mValue) throws InvalidResult ;

	  /**
	   * ListResultAgregator
	   */
	  public void removeListResultAgregator(int index) throws InvalidResult ;
	  
	  public static class __CenOpeUpdateConValidDatos__ extends ExchangeStructure3 {

		    /**
		     * Measures sit at +0 and agregators at +1, the reverse of the request's list order, so
		     * the offsets cannot be copied between the two files.
		     */
		    private int nInitialComplexDefinition;
		    /**
		     * SESSION is static but held per thread, so each thread has its own value.
		     */
		    static ThreadLocal<Session> SESSION = new InheritableThreadLocal<Session>() {

		      // Gives a thread that has neither set nor inherited a session a new one on its first
		      // get.
		      protected Session initialValue() {

		        return new Session();

		      }

		    };

		    /**
		     * The order of this array decides which list each add and remove method reaches.
		     */
		    protected __CenOpeUpdateConValidDatos__(String strName,
		    									    boolean bRepeatable,
		    									    boolean bMandatory) {

		      super(strName, bRepeatable, bMandatory);
		      ExchangeStructure mexchangestructure[] = {
			          new ListResultMeasures(),
			          new ListResultAgregator()
			        };

		      nInitialComplexDefinition = appendComplexDefinitions(mexchangestructure);

		    }

		    /**
		     * Marks the root as neither repeatable nor mandatory, and attaches the arranger after
		     * the lists are registered.
		     */
		    public __CenOpeUpdateConValidDatos__() {
		      this("CenOpeUpdateConValidDatos", false, false);
		      this.writeArranger(new StructureArrangerNudeImpl2(this));

		    }

		    /**
		     * Package-private; the new session applies only to the calling thread and to threads
		     * it starts afterwards.
		     */
		    void writeSession(Session session) {

		      // Assigning through this still writes the static field, so the session changes for
		      // all instances on the calling thread.
		      this.SESSION.set(session);

		    }

		    Session readSession() {

		      return this.SESSION.get();

		    }
		    
		    
		    /**
		     * ListResultMeasures
		     */
		    public void addListResultMeasures(ListResultMeasures mValue)
		      throws InvalidResult {

		      // The add and the update must name the same offset; a mismatch would update the
		      // other list's definition after writing to this one.
		      this.readFinalStructureForWrite(this.nInitialComplexDefinition + 0).addInstance(mValue);
		      this.updateComplexStructure(complexDefinitions[this.nInitialComplexDefinition + 0]);

		    }

		    public void removeListResultMeasures(int index) throws InvalidResult {

		      // Removes by position and then runs the same update as the add.
		      this.readFinalStructureForWrite(this.nInitialComplexDefinition + 0).removeInstance(index);
		      this.updateComplexStructure(complexDefinitions[this.nInitialComplexDefinition + 0]);

		    }

		    /**
		     * ListResultAgregator
		     */
		    public void addListResultAgregator(ListResultAgregator mValue)
		      throws InvalidResult {

		      // The agregator list is the second registered definition, at +1.
		      this.readFinalStructureForWrite(this.nInitialComplexDefinition + 1).addInstance(mValue);
		      this.updateComplexStructure(complexDefinitions[this.nInitialComplexDefinition + 1]);

		    }

		    public void removeListResultAgregator(int index) throws InvalidResult {

		      this.readFinalStructureForWrite(this.nInitialComplexDefinition + 1).removeInstance(index);
		      this.updateComplexStructure(complexDefinitions[this.nInitialComplexDefinition + 1]);

		    }
		    
		    
		  }
	  
	  /**
	   * The result row for one measure: its id, its new order and an optimist_lock value, at
	   * offsets 0, 1 and 2.
	   */
	  public static class ListResultMeasures extends ExchangeStructure3 {

		    /**
		     * Offset returned by appendSimpleDefinitions; each setter adds its field's position to
		     * it.
		     */
		    private int nInitialSimpleDefinition;

		    protected ListResultMeasures(String strName,
		                   						 boolean bRepeatable,
		                   						 boolean bMandatory) {

			      super(strName, bRepeatable, bMandatory);
			      // All three variables are built with true as the third argument.
			      ExchangeVariable msimplefield[] = {
						  new ExchangeVariable_Long("id_conf_val_measures", "Clave principal tabla CENOPE_CONF_VAL_MEASURES", true),
					      new ExchangeVariable_Long("orden_measures", "Orden modificado", true),
					      new ExchangeVariable_Long("optimist_lock", "OptimistLock", true)
			      

			      };

			      nInitialSimpleDefinition = appendSimpleDefinitions(msimplefield);

			    }

			    /**
			     * Repeatable and not mandatory, so the root list can hold several of these rows.
			     */
			    public ListResultMeasures() {
				      this("listResult_measures", true, false);
				      this.writeArranger(new StructureArrangerNudeImpl2(this));
				    }

		    /**
		     * IdConfValMeasures
		     */
		    public void setIdConfValMeasures(long myIdConfValMeasures)
		      throws InvalidResult {

		      // The primitive is boxed into a new Long before it is written.
		      this.writeFieldValueObj(
		    	                        simpleDefinitions[nInitialSimpleDefinition + 0], 
		    	                        new Long(myIdConfValMeasures));
		      // Follows every write, on the same definition, as all setters here do.
		      this.updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);

		    }

		    /**
		     * OrdenMeasures
		     */
		    public void setOrdenMeasures(long myOrdenMeasures)
		      throws InvalidResult {

		      this.writeFieldValueObj(
		    	                        simpleDefinitions[nInitialSimpleDefinition + 1], 
		    	                        new Long(myOrdenMeasures));
		      this.updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);

		    }
		    
		    /**
		     * OptimistLock
		     */
		    public void setOptimistLock(long myOptimistLock)
		      throws InvalidResult {

		      // optimist_lock is the third slot, at +2.
		      this.writeFieldValueObj(
		    		  						simpleDefinitions[nInitialSimpleDefinition + 2], 
		    		  						new Long(myOptimistLock));
		      this.updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);

		    }
		    

	  }
	  
	  /**
	   * The result row for one agregator, with the same three-slot layout as the measure row; only
	   * the first two field names differ.
	   */
	  public static class ListResultAgregator extends ExchangeStructure3 {

		    private int nInitialSimpleDefinition;

		    protected ListResultAgregator(String strName,
		                   						 boolean bRepeatable,
		                   						 boolean bMandatory) {

			      super(strName, bRepeatable, bMandatory);
			      // Slot order: id +0, orden +1, optimist_lock +2.
			      ExchangeVariable msimplefield[] = {
						    new ExchangeVariable_Long("id_conf_val_agregator", "Clave principal tabla CENOPE_CONF_VAL_AGREGATOR",true),
						    new ExchangeVariable_Long("orden_agregator", "Orden modificado",true),
						    new ExchangeVariable_Long("optimist_lock", "OptimistLock",true)

			      };

			      nInitialSimpleDefinition = appendSimpleDefinitions(msimplefield);

			    }

			    /**
			     * Repeatable and not mandatory, as the measure row is.
			     */
			    public ListResultAgregator() {
				      this("listResult_agregator", true, false);
				      this.writeArranger(new StructureArrangerNudeImpl2(this));
				    }

		    /**
		     * IdConfValAgregator
		     */
		    public void setIdConfValAgregator(long myIdConfValAgregator)
		      throws InvalidResult {

		      // Boxes the id and writes it to slot +0, then updates that definition.
		      this.writeFieldValueObj(
		    	                        simpleDefinitions[nInitialSimpleDefinition + 0], 
		    	                        new Long(myIdConfValAgregator));
		      this.updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);

		    }

		    /**
		     * OrdenAgregator
		     */
		    public void setOrdenAgregator(long myOrdenAgregator)
		      throws InvalidResult {

		      this.writeFieldValueObj(
		    	                        simpleDefinitions[nInitialSimpleDefinition + 1], 
		    	                        new Long(myOrdenAgregator));
		      this.updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);

		    }
		    
		    /**
		     * OptimistLock
		     */
		    public void setOptimistLock(long myOptimistLock)
		      throws InvalidResult {

		      // Writes optimist_lock to slot +2 with the same write-then-update pairing.
		      this.writeFieldValueObj(
		    		  						simpleDefinitions[nInitialSimpleDefinition + 2], 
		    		  						new Long(myOptimistLock));
		      this.updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);

		    }


	  }
}
