/*
 * Describes a request that carries a list of entries. The root CenOpeInInConfigCampos holds one
 * nodoDatos node, which holds a repeatable campo structure with three numeric values per instance.
 * A caller takes getNodoDatos, then loops from 0 to getCampoCount() minus one, calling getCampo
 * and its three getters. Every getter is read-only and passes InvalidRequest to the caller. There
 * are no exists helpers, so handling that exception is up to the caller.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeInInConfigCamposRequest extends Request, IValidable {
	public static class NodoDatos extends ExchangeStructure{
		public NodoDatos(){
			this("nodoDatos", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}
		protected NodoDatos(String strName, boolean bRepeatable, boolean bMandatory){
			super(strName, bMandatory, bRepeatable);
			// Campo is the only complex child, at base + 0. Both the count and the indexed read go
			// through that slot.
			ExchangeStructure[] complexDefinitions = new ExchangeStructure[] {
					new Campo()
				};
				nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}
		public int getCampoCount() throws InvalidRequest{
			// Number of campo instances present; use it as the loop bound for getCampo.
			return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
		}
		public Campo getCampo(int _nInd) throws InvalidRequest{
			// Reads instance _nInd and casts it to Campo.
			return (Campo)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(_nInd);
		}
		private int nInitialComplexDefinition;
		public static class Campo extends ExchangeStructure{
			public Campo(){
				// Passes true for bRepeatable and true for bMandatory. The protected constructor
				// hands them to super in the order bMandatory, bRepeatable, so super receives
				// true, true.
				this("campo", true, true);
				writeArranger(new StructureArrangerNudeImpl(this));
			}
			protected Campo(String strName, boolean bRepeatable, boolean bMandatory){
				super(strName, bMandatory, bRepeatable);
				ExchangeVariable[] fields = new ExchangeVariable[] {
					new ExchangeVariable_Long("id_inin_config_campos", "",true), 
					new ExchangeVariable_Long("ind_obligatorio", "",true), 
					new ExchangeVariable_Long("optimist_lock", "",true) 
					};
					// Positions: id_inin_config_campos 0, ind_obligatorio 1, optimist_lock 2.
					nInitialField = appendFields(fields);
			}
			/** get the variable id_inin_config_campos */
			public long getIdIninConfigCampos() throws InvalidRequest{
				// All three getters read with true and unbox the result to a primitive long.
				return ((Long)readFieldValue(fields[nInitialField + 0], true)).longValue();
			}
			/** get the variable ind_obligatorio */
			public long getIndObligatorio() throws InvalidRequest{
				return ((Long)readFieldValue(fields[nInitialField + 1], true)).longValue();
			}
			/** get the variable optimist_lock */
			public long getOptimistLock() throws InvalidRequest{
				return ((Long)readFieldValue(fields[nInitialField + 2], true)).longValue();
			}
			private int nInitialField;
			
		}
		
	}
	
    /** get the structure NodoDatos */
	NodoDatos getNodoDatos() throws InvalidRequest;
	public static class __CenOpeInInConfigCampos__ extends ExchangeStructure{
		 public __CenOpeInInConfigCampos__(){
            this("CenOpeInInConfigCampos", false, false);
            writeArranger(new StructureArrangerNudeImpl(this));
        }
        /** get the structure NodoDatos */
		public NodoDatos getNodoDatos() throws InvalidRequest{
			// Only instance 0 of nodoDatos is read; InvalidRequest propagates to the caller.
			return (NodoDatos)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
		}
		 protected __CenOpeInInConfigCampos__(String strName, boolean bRepeatable, boolean bMandatory){
            super(strName, bMandatory, bRepeatable);
            ExchangeStructure[] complexDefinitions = new ExchangeStructure[] {
                new NodoDatos()
            };
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }
        private int nInitialComplexDefinition;
	}

}
