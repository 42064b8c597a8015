/*
 * Describes the request for configuring estados. The root CenOpeInInConfigEstados holds one
 * nodoDatos node, and that node holds a repeatable list of estado entries with three Long fields
 * each. A handler calls getNodoDatos, then getEstadoCount and getEstado(n), then the per-entry
 * getters. Every getter finds its definition by an offset saved when the constructor appended the
 * definitions, plus a fixed position, so the getters depend on the order of the constructor
 * arrays.
 */
package com.cydenex.ocen.operacion.servlets;

public interface ICenOpeInInConfigEstadosRequest extends isf.servlets.Request, isf.servlets.IValidable {
	public NodoDatos getNodoDatos() throws isf.servlets.InvalidRequest;

	public static class NodoDatos extends isf.servlets.ExchangeStructure {
		public static class Estado extends isf.servlets.ExchangeStructure {
			/**
			 * Offset returned by appendFields; the getters add 0, 1 or 2 to it, matching the array
			 * order id_inin_config_estados, ind_relatorio, optimist_lock.
			 */
			private int nInitialField;
			protected Estado(String strName, boolean bRepeatable, boolean bMandatory
			) {
				// The superclass takes mandatory before repeatable, the reverse of this
				// constructor's parameter order.
				super(strName, bMandatory, bRepeatable);
				isf.servlets.ExchangeVariable fields[] = {
					new isf.servlets.ExchangeVariable_Long("id_inin_config_estados", "", true),
					new isf.servlets.ExchangeVariable_Long("ind_relatorio", "", true),
					new isf.servlets.ExchangeVariable_Long("optimist_lock", "", true)};
				nInitialField = appendFields(fields);
			}

			public Estado() {
				// Both flags true make estado the repeatable, mandatory entry, which is why
				// NodoDatos offers a count and an indexed getter instead of reading instance 0.
				this("estado", true, true);
				// The arranger is installed only by this public constructor, after the protected
				// one has appended the fields.
				writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
			}

			public long getIdIninConfigEstados() throws isf.servlets.InvalidRequest {
				// The value is cast to Long and unboxed, so a null read would throw
				// NullPointerException here.
				return ((Long)readFieldValue(fields[nInitialField + 0], true)).longValue();
			}

			public long getIndRelatorio() throws isf.servlets.InvalidRequest {
				return ((Long)readFieldValue(fields[nInitialField + 1], true)).longValue();
			}

			public long getOptimistLock() throws isf.servlets.InvalidRequest {
				return ((Long)readFieldValue(fields[nInitialField + 2], true)).longValue();
			}

		}

		public int getEstadoCount() throws isf.servlets.InvalidRequest {
			// Position 0 past the offset is Estado, the only complex definition the constructor
			// appends.
			return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
		}

		public Estado getEstado(int n) throws isf.servlets.InvalidRequest {
			return (Estado)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(n);
		}

		private int nInitialComplexDefinition;
		protected NodoDatos(String strName, boolean bRepeatable, boolean bMandatory
		) {
			super(strName, bMandatory, bRepeatable);
			isf.servlets.ExchangeStructure complexDefinitions[] = {
				new Estado()};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public NodoDatos() {
			this("nodoDatos", false, false);
			writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
		}

	}

	class __CenOpeInInConfigEstados__ extends isf.servlets.ExchangeStructure {
		private int nInitialComplexDefinition;
		protected __CenOpeInInConfigEstados__(String strName, boolean bRepeatable, boolean bMandatory
		) {
			super(strName, bMandatory, bRepeatable);
			isf.servlets.ExchangeStructure complexDefinitions[] = {
				new NodoDatos()};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public __CenOpeInInConfigEstados__() {
			this("CenOpeInInConfigEstados", false, false);
			writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
		}

		public NodoDatos getNodoDatos() throws isf.servlets.InvalidRequest {
			return (NodoDatos)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
		}

	}
}
