-- The parcel service's packages (each with the gpsclients id of its GPS unit) and depot operators.
CREATE TABLE IF NOT EXISTS packages (
    code varchar(32) PRIMARY KEY,
    sender varchar(200) NOT NULL,
    receiver varchar(200) NOT NULL,
    address varchar(300) NOT NULL,
    gps_id integer
);

CREATE TABLE IF NOT EXISTS operators (
    login varchar(32) PRIMARY KEY,
    name varchar(100) NOT NULL,
    surname varchar(100) NOT NULL,
    workplace varchar(100) NOT NULL
);
